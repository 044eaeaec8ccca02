import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.JarOutputStream;

/**
 * Turns a Kotlin compiler plugin built for kotlin-compiler-embeddable (IntelliJ classes shaded under
 * org.jetbrains.kotlin.com.intellij) into one for kotlin-compiler, which kotlin-maven-plugin runs (IntelliJ classes
 * under com.intellij): every string in every class's constant pool loses the shaded prefix; the rest is copied as is.
 * Usage: java Unshade.java IN.jar OUT.jar
 */
public class Unshade {
  static final String[][] PREFIXES = {
      {"org/jetbrains/kotlin/com/intellij/", "com/intellij/"},
      {"org.jetbrains.kotlin.com.intellij.", "com.intellij."},
  };

  public static void main(String[] args) throws IOException {
    try (JarFile in = new JarFile(args[0]); JarOutputStream out = new JarOutputStream(new FileOutputStream(args[1]))) {
      for (JarEntry e : java.util.Collections.list(in.entries())) {
        byte[] data = in.getInputStream(e).readAllBytes();
        if (e.getName().endsWith(".class")) data = relocate(data);
        out.putNextEntry(new JarEntry(e.getName()));
        out.write(data);
        out.closeEntry();
      }
    }
  }

  static byte[] relocate(byte[] cls) throws IOException {
    DataInputStream in = new DataInputStream(new ByteArrayInputStream(cls));
    ByteArrayOutputStream buf = new ByteArrayOutputStream(cls.length + 256);
    DataOutputStream out = new DataOutputStream(buf);
    out.writeInt(in.readInt());
    out.writeInt(in.readInt());
    int count = in.readUnsignedShort();
    out.writeShort(count);
    for (int i = 1; i < count; i++) {
      int tag = in.readUnsignedByte();
      out.writeByte(tag);
      int size;
      switch (tag) {
        case 1:
          String s = in.readUTF();
          for (String[] p : PREFIXES) s = s.replace(p[0], p[1]);
          out.writeUTF(s);
          continue;
        case 5: case 6: size = 8; i++; break;
        case 3: case 4: case 9: case 10: case 11: case 12: case 17: case 18: size = 4; break;
        case 15: size = 3; break;
        case 7: case 8: case 16: case 19: case 20: size = 2; break;
        default: throw new IOException("constant pool tag " + tag);
      }
      out.write(in.readNBytes(size));
    }
    out.write(in.readAllBytes());
    return buf.toByteArray();
  }
}
