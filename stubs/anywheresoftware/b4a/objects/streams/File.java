// Stand-in for the B4A runtime's File object (no registry serves the runtime): only the members this app calls,
// on java.io; reads from getDirAssets() go to the app's assets through Android's AssetManager.
package anywheresoftware.b4a.objects.streams;

import anywheresoftware.b4a.BA;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class File {
	// the folder name that stands for the app's assets
	private static final String assetsDir = "AssetsDir";

	/**
	 * Given getDirAssets() this stub looks for a relative folder named AssetsDir on disk and so
	 * does not find the app's assets, unlike B4A's File.Exists, which checks them.
	 */
	public boolean Exists(String dir, String name) {
		return new java.io.File(dir, name).exists();
	}

	public void MakeDir(String parent, String dir) {
		new java.io.File(parent, dir).mkdirs();
	}

	public String Combine(String dir, String name) {
		return new java.io.File(dir, name).toString();
	}

	public void WriteString(String dir, String name, String text) throws IOException {
		Files.write(new java.io.File(dir, name).toPath(), text.getBytes(StandardCharsets.UTF_8));
	}

	public String ReadString(String dir, String name) throws IOException {
		return new String(Files.readAllBytes(new java.io.File(dir, name).toPath()), StandardCharsets.UTF_8);
	}

	public void Copy(String dirSource, String nameSource, String dirTarget, String nameTarget) throws IOException {
		try (InputStream in = open(dirSource, nameSource); OutputStream out = new FileOutputStream(new java.io.File(dirTarget, nameTarget))) {
			in.transferTo(out);
		}
	}

	public boolean Delete(String dir, String name) {
		return new java.io.File(dir, name).delete();
	}

	public long Size(String dir, String name) {
		return new java.io.File(dir, name).length();
	}

	public long LastModified(String dir, String name) {
		return new java.io.File(dir, name).lastModified();
	}

	public InputStreamWrapper OpenInput(String dir, String name) throws IOException {
		InputStreamWrapper in = new InputStreamWrapper();
		in.stream = open(dir, name);
		return in;
	}

	public OutputStreamWrapper OpenOutput(String dir, String name, boolean append) throws IOException {
		OutputStreamWrapper out = new OutputStreamWrapper();
		out.stream = new FileOutputStream(new java.io.File(dir, name), append);
		return out;
	}

	public String getDirAssets() {
		return assetsDir;
	}

	public String getDirRootExternal() {
		return android.os.Environment.getExternalStorageDirectory().getPath();
	}

	private static InputStream open(String dir, String name) throws IOException {
		return dir.equals(assetsDir) ? BA.applicationContext.getAssets().open(name) : new FileInputStream(new java.io.File(dir, name));
	}

	public static class InputStreamWrapper {
		private InputStream stream;

		public void InitializeFromBytesArray(byte[] data, int start, int length) {
			stream = new java.io.ByteArrayInputStream(data, start, length);
		}

		// reads until the count is filled or the stream ends; answers the count read
		public int ReadBytes(byte[] buffer, int start, int count) throws IOException {
			// At the end of the stream this stub answers 0 where B4A's ReadBytes answers -1, and
			// it keeps reading until the count is filled, where B4A makes a single read.
			return stream.readNBytes(buffer, start, count);
		}

		public InputStream getObject() {
			return stream;
		}

		public void Close() throws IOException {
			stream.close();
		}
	}

	public static class OutputStreamWrapper {
		private OutputStream stream;

		public void WriteBytes(byte[] data, int start, int length) throws IOException {
			stream.write(data, start, length);
		}

		public void Close() throws IOException {
			stream.close();
		}
	}
}
