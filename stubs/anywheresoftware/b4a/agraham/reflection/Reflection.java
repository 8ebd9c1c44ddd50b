// Stand-in for the Reflection library of the B4A runtime (no registry serves it): the called members only,
// on java.lang.reflect. Type names such as "java.lang.int" and "java.lang.boolean" mean the primitive types.
package anywheresoftware.b4a.agraham.reflection;

import java.util.Map;

public class Reflection {
	private static final Map<String, Class<?>> primitives = Map.of("java.lang.boolean", boolean.class, "java.lang.byte", byte.class,
			"java.lang.char", char.class, "java.lang.short", short.class, "java.lang.int", int.class, "java.lang.long", long.class,
			"java.lang.float", float.class, "java.lang.double", double.class);
	// the object that RunMethod and RunMethod4 call
	public Object Target;

	public Object RunStaticMethod(String className, String method, Object[] args, String[] types) throws Exception {
		return Class.forName(className).getMethod(method, classes(types)).invoke(null, args);
	}

	public Object CreateObject2(String className, Object[] args, String[] types) throws Exception {
		return Class.forName(className).getConstructor(classes(types)).newInstance(args);
	}

	public Object RunMethod(String method) throws Exception {
		return Target.getClass().getMethod(method).invoke(Target);
	}

	public Object RunMethod4(String method, Object[] args, String[] types) throws Exception {
		return Target.getClass().getMethod(method, classes(types)).invoke(Target, args);
	}

	public Object GetStaticField(String className, String field) throws Exception {
		return Class.forName(className).getField(field).get(null);
	}

	private static Class<?>[] classes(String[] types) throws ClassNotFoundException {
		Class<?>[] result = new Class<?>[types == null ? 0 : types.length];
		for (int i = 0; i < result.length; i++) {
			result[i] = primitives.containsKey(types[i]) ? primitives.get(types[i]) : Class.forName(types[i]);
		}
		return result;
	}
}
