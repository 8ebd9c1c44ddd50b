// Stand-in for the JavaObject library of the B4A runtime (no registry serves it): the called members only,
// on java.lang.reflect. Constructors and methods are found by name and arguments; a boxed argument fits its primitive parameter.
package anywheresoftware.b4j.object;

import java.lang.invoke.MethodType;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

public class JavaObject {
	private Class<?> type;
	// the instance, or null where only the class's static members are called
	private Object target;

	public void InitializeNewInstance(String className, Object[] args) throws Exception {
		type = Class.forName(className);
		Object[] a = args == null ? new Object[0] : args;
		for (Constructor<?> c : type.getConstructors()) {
			if (fits(c.getParameterTypes(), a)) {
				target = c.newInstance(a);
				return;
			}
		}
		throw new NoSuchMethodException(className + ": no constructor fits the arguments");
	}

	public void InitializeStatic(String className) throws ClassNotFoundException {
		type = Class.forName(className);
		target = null;
	}

	public Object RunMethod(String method, Object[] args) throws Exception {
		Object[] a = args == null ? new Object[0] : args;
		for (Method m : type.getMethods()) {
			if (m.getName().equals(method) && fits(m.getParameterTypes(), a)) {
				return m.invoke(target, a);
			}
		}
		throw new NoSuchMethodException(type.getName() + "." + method + ": no method fits the arguments");
	}

	public Object getObject() {
		return target;
	}

	private static boolean fits(Class<?>[] parameters, Object[] args) {
		if (parameters.length != args.length) {
			return false;
		}
		for (int i = 0; i < args.length; i++) {
			Class<?> p = MethodType.methodType(parameters[i]).wrap().returnType();
			if (args[i] == null ? parameters[i].isPrimitive() : !p.isInstance(args[i])) {
				return false;
			}
		}
		return true;
	}
}
