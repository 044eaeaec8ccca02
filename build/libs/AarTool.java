/*
 * Runs as one pass with a required order. readPublicAttrs fills publicAttrs from the framework APK
 * before any AAR resources are rewritten, because rewrite filters android: attributes against that
 * set. aapt then links into resources.ap_, R.java and target/R.txt. navigationR edits those
 * outputs before their ids are read back for the library R classes. The aars.stamp file decides
 * whether AAR contents are extracted again, but every AAR's manifest is read on each run so the
 * package map is always complete.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Build step of build/libs (run by exec-maven-plugin as a single-file program, JDK classes only):
 * unpacks the AARs that pom.xml lists (classes into target/classes, res into target/aar-res with the rewrites
 * that Debian's aapt needs), links the app's and the AARs' resources with aapt into target/resources.ap_,
 * writes the app's R and each library's R (from the AAR's R.txt, with the linked ids) into
 * target/generated-sources/r, and the test_config.properties through which Robolectric finds the resources.
 * Arguments: pom.xml, target dir, the app's src/main, framework-res.apk.
 */
public class AarTool {
    /**
     * Used for the app's R.java path, to skip AARs that share the app's package, and as the custom
     * package in the test config.
     */
    static final String APP_PACKAGE = "fasteasy.dailyburn.fastingtracker";
    /**
     * Static state filled by readPublicAttrs and read by rewrite, so it must be loaded before any
     * AAR is rewritten.
     */
    static Set<String> publicAttrs = new HashSet<>();

    public static void main(String[] args) throws Exception {
        // Arguments in order: pom path, target directory, the app's src/main directory, and the
        // framework APK path.
        Path pom = Paths.get(args[0]), target = Paths.get(args[1]).toAbsolutePath(), main = Paths.get(args[2]).toAbsolutePath();
        String framework = args[3];
        Path classes = target.resolve("classes"), aarRes = target.resolve("aar-res"), gen = target.resolve("generated-sources/r");
        Files.createDirectories(classes);
        readPublicAttrs(framework);

        // AARs in the pom's order: each library before those it depends on
        Matcher m = Pattern.compile("<artifactId>([^<]+)</artifactId><version>([^<]+)</version><type>aar</type>")
                .matcher(Files.readString(pom));
        // Each name is "artifactId-version", which must equal the file name under target/aars. The
        // pattern only matches when the three tags sit next to each other with no whitespace, so
        // <artifactId>A</artifactId><version>V</version><type>aar</type> yields "A-V".
        List<String> aars = new ArrayList<>();
        while (m.find()) aars.add(m.group(1) + "-" + m.group(2));

        Path stamp = target.resolve("aars.stamp");
        // Extraction reruns only when the stamp is missing or older than the pom; otherwise the
        // AARs are opened just to read their manifest packages.
        boolean fresh = !Files.exists(stamp) || Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(pom)) < 0;
        Map<String, String> packages = new LinkedHashMap<>();
        for (String aar : aars) {
            Path file = target.resolve("aars/" + aar + ".aar");
            Path res = aarRes.resolve(aar);
            try (ZipFile zip = new ZipFile(file.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (n.equals("AndroidManifest.xml")) {
                        Matcher pm = Pattern.compile("package=\"([^\"]+)\"").matcher(new String(zip.getInputStream(e).readAllBytes()));
                        // Only the first package attribute in the manifest text is used; an AAR
                        // without one gets no R class.
                        if (pm.find()) packages.put(aar, pm.group(1));
                    }
                    // The manifest is handled before this skip, so packages are known even on runs
                    // that extract nothing.
                    if (!fresh || e.isDirectory()) continue;
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        unjar(zip.getInputStream(e), classes);
                    } else if (n.equals("R.txt")) {
                        copy(zip.getInputStream(e), res.resolve("R.txt"));
                    } else if (n.startsWith("res/") && !tooNew(n)) {
                        copy(zip.getInputStream(e), res.resolve(n));
                    }
                }
            }
            // Runs after the whole AAR is copied, because rewrite gathers macro definitions across
            // all of its XML files before substituting any.
            if (fresh && Files.isDirectory(res.resolve("res"))) rewrite(res.resolve("res"));
        }
        // Written only after every AAR has been extracted. A failure partway through leaves no new
        // stamp, so the next run extracts again.
        if (fresh) Files.writeString(stamp, "");

        // Link the app's res first: aapt keeps the first of several -S that define a resource
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", main.resolve("AndroidManifest.xml").toString(), "-I", framework,
                "-J", gen.toString(), "--output-text-symbols", target.toString(),
                "-F", target.resolve("resources.ap_").toString(), "--min-sdk-version", "26", "--target-sdk-version", "34"));
        // Debian's aapt (Android 10) knows no navigation type: the graphs go in as xml, R names them navigation
        List<String> graphs = new ArrayList<>();
        // Staging happens only when res/navigation exists; otherwise aapt reads the app's res in
        // place and graphs stays empty.
        Path appRes = Files.isDirectory(main.resolve("res/navigation")) ? stageNavigation(main.resolve("res"), target.resolve("app-res"), graphs) : main.resolve("res");
        if (Files.isDirectory(appRes)) cmd.addAll(List.of("-S", appRes.toString()));
        if (Files.isDirectory(main.resolve("assets"))) cmd.addAll(List.of("-A", main.resolve("assets").toString()));
        for (String aar : aars) {
            // Library resource directories follow the app's in pom order, so between two AARs the
            // earlier one's definition is kept.
            if (Files.isDirectory(aarRes.resolve(aar + "/res"))) cmd.addAll(List.of("-S", aarRes.resolve(aar + "/res").toString()));
        }
        Files.createDirectories(gen);
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");
        // Must run after aapt has written R.java and target/R.txt, and before R.txt is read below,
        // so library lookups of navigation/<name> find the graph ids.
        if (!graphs.isEmpty()) navigationR(gen.resolve(APP_PACKAGE.replace('.', '/') + "/R.java"), target.resolve("R.txt"), graphs);

        // Library R classes: each AAR's R.txt with the linked ids
        Map<String, Integer> ids = new HashMap<>();
        for (String line : Files.readAllLines(target.resolve("R.txt"))) {
            String[] f = line.split(" ");
            // A line such as "int string title 0x7f0f0001" becomes key "string/title" with its
            // decoded id. Styleable index lines and int[] lines are not ids and are left out.
            if (f[0].equals("int") && !f[1].equals("styleable")) ids.put(f[1] + "/" + f[2], Integer.decode(f[3]));
        }
        Map<String, Map<String, StringBuilder>> byPackage = new TreeMap<>();
        // Keyed by package, so AARs that share a manifest package merge into one R class. The
        // first AAR in pom order that declares a name decides its entry.
        Map<String, Set<String>> seen = new HashMap<>();
        for (String aar : aars) {
            Path rtxt = aarRes.resolve(aar + "/R.txt");
            String pkg = packages.get(aar);
            // AARs without a package or without R.txt are skipped, as are those in the app's own
            // package, whose R is the one aapt writes.
            if (pkg == null || pkg.equals(APP_PACKAGE) || !Files.exists(rtxt)) continue;
            libraryR(Files.readAllLines(rtxt), ids, byPackage.computeIfAbsent(pkg, k -> new TreeMap<>()),
                    seen.computeIfAbsent(pkg, k -> new HashSet<>()));
        }
        for (Map.Entry<String, Map<String, StringBuilder>> e : byPackage.entrySet()) {
            StringBuilder body = new StringBuilder();
            for (Map.Entry<String, StringBuilder> t : e.getValue().entrySet()) {
                // TreeMaps order both the packages and the nested type classes alphabetically, so
                // the output is the same on every run.
                body.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
            }
            Path out = gen.resolve(e.getKey().replace('.', '/') + "/R.java");
            Files.createDirectories(out.getParent());
            Files.writeString(out, "package " + e.getKey() + ";\n\npublic final class R {\n" + body + "}\n");
        }

        Path config = classes.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        // Points at the linked APK and the app's own manifest, and names APP_PACKAGE as the
        // package whose R the resources belong to.
        Files.writeString(config, "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_merged_manifest=" + main.resolve("AndroidManifest.xml") + "\n"
                + "android_custom_package=" + APP_PACKAGE + "\n");
    }

    /** Copies the app's res with res/navigation/*.xml moved to res/xml, and lists the graphs' names. */
    static Path stageNavigation(Path res, Path staged, List<String> graphs) throws IOException {
        // Deletes the previous staged tree deepest-first, since a directory can only be removed
        // once it is empty, so files gone from res do not linger.
        if (Files.exists(staged)) try (var s = Files.walk(staged)) { s.sorted(Comparator.reverseOrder()).forEach(f -> f.toFile().delete()); }
        List<Path> files;
        try (var s = Files.walk(res)) { files = s.filter(Files::isRegularFile).toList(); }
        for (Path f : files) {
            Path rel = res.relativize(f);
            // Only files directly inside navigation are moved; for example navigation/main.xml is
            // staged as xml/main.xml and "main" is recorded as a graph.
            if (rel.getNameCount() == 2 && rel.getName(0).toString().equals("navigation")) {
                rel = Paths.get("xml", rel.getFileName().toString());
                if (Files.exists(res.resolve(rel))) throw new IllegalStateException("navigation and xml both hold " + rel.getFileName());
                graphs.add(rel.getFileName().toString().replaceFirst("\\.xml$", ""));
            }
            Files.createDirectories(staged.resolve(rel).getParent());
            Files.copy(f, staged.resolve(rel));
        }
        return staged;
    }

    /** Moves the graphs' ids from R.xml to R.navigation, in R.java and R.txt. */
    static void navigationR(Path rJava, Path rTxt, List<String> graphs) throws IOException {
        String java = Files.readString(rJava);
        // Matches aapt's R.java layout, with nested classes indented four spaces. The lazy group
        // stops at the xml class's own closing brace.
        Matcher xml = Pattern.compile("    public static final class xml \\{\n(.*?)    \\}\n", Pattern.DOTALL).matcher(java);
        if (!xml.find()) throw new IllegalStateException("R.xml missing");
        StringBuilder keep = new StringBuilder(), nav = new StringBuilder();
        for (String line : xml.group(1).split("\n")) {
            Matcher f = Pattern.compile("public static final int (\\w+)=").matcher(line);
            (f.find() && graphs.contains(f.group(1)) ? nav : keep).append(line).append('\n');
        }
        String navClass = "    public static final class navigation {\n" + nav + "    }\n";
        // The xml class is dropped when all of its entries were graphs, so no empty class is left
        // behind.
        String xmlClass = keep.length() == 0 ? "" : "    public static final class xml {\n" + keep + "    }\n";
        // The navigation class takes the xml class's place, and the rest of R.java is kept
        // unchanged.
        Files.writeString(rJava, java.substring(0, xml.start()) + navClass + xmlClass + java.substring(xml.end()));
        List<String> lines = new ArrayList<>();
        for (String line : Files.readAllLines(rTxt)) {
            String[] f = line.split(" ");
            // For example "int xml main 0x7f120000" becomes "int navigation main 0x7f120000"; all
            // other lines are kept as they are.
            lines.add(f.length == 4 && f[1].equals("xml") && graphs.contains(f[2]) ? "int navigation " + f[2] + " " + f[3] : line);
        }
        Files.write(rTxt, lines);
    }

    /** Resource folders qualified -v30 and higher refer to what API 29's framework lacks. */
    static boolean tooNew(String name) {
        Matcher m = Pattern.compile("^res/[^/]*-v(\\d+)(-[^/]*)?/").matcher(name);
        // For example res/values-v31/values.xml is skipped, while res/values-v29/values.xml and
        // res/layout/a.xml are kept.
        return m.find() && Integer.parseInt(m.group(1)) >= 30;
    }

    static void readPublicAttrs(String framework) throws Exception {
        // Merging stderr into stdout means one reader drains both, so the dump cannot stall on a
        // full error pipe.
        Process p = new ProcessBuilder("aapt", "dump", "resources", framework).redirectErrorStream(true).start();
        // Only spec lines carrying exactly this flags value add their attribute name to
        // publicAttrs.
        Pattern spec = Pattern.compile("spec resource 0x\\w+ android:attr/(\\w+): flags=0x40000000");
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream()))) {
            for (String line; (line = r.readLine()) != null; ) {
                Matcher m = spec.matcher(line);
                if (m.find()) publicAttrs.add(m.group(1));
            }
        }
        // Checked only after the output has been read to its end.
        if (p.waitFor() != 0) throw new IllegalStateException("aapt dump failed");
    }

    static void rewrite(Path res) throws IOException {
        List<Path> files;
        try (var s = Files.walk(res)) { files = s.filter(f -> f.toString().endsWith(".xml")).toList(); }
        Map<String, String> macros = new HashMap<>();
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>");
        for (Path f : files) {
            Matcher m = macro.matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        Pattern androidAttr = Pattern.compile("android:(\\w+)");
        for (Path f : files) {
            String s = Files.readString(f);
            s = macro.matcher(s).replaceAll("");
            Matcher mu = Pattern.compile("@macro/([\\w.]+)").matcher(s);
            StringBuilder sb = new StringBuilder();
            while (mu.find()) mu.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(mu.group(1), mu.group())));
            mu.appendTail(sb);
            s = sb.toString();
            // Matches values and every qualified variant such as values-night, because only the
            // folder name's prefix is compared.
            if (f.getParent().getFileName().toString().startsWith("values")) {
                // In declare-styleable entries, <attr name="android:x" format="..."/> becomes
                // <attr name="android:x"/> when x is public and is removed otherwise.
                s = replaceAll(s, "<attr\\s[^>]*?name=\"android:(\\w+)\"[^>]*?(/>|>\\s*</attr>)",
                        m -> publicAttrs.contains(m.group(1)) ? "<attr name=\"android:" + m.group(1) + "\"/>" : "");
                s = replaceAll(s, "<item name=\"android:(\\w+)\"[^>]*>[^<]*</item>",
                        m -> publicAttrs.contains(m.group(1)) ? m.group() : "");
                s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
                // <dimen name="w">50%</dimen> becomes <item type="dimen" format="fraction"
                // name="w">50%</item>.
                s = s.replaceAll("<dimen name=\"([^\"]+)\">([^<]*%)</dimen>", "<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
            } else {
                // Removes each non-public android: attribute together with the whitespace before
                // it, keeping the rest of the tag.
                s = replaceAll(s, "\\s+android:(\\w+)=\"[^\"]*\"", m -> publicAttrs.contains(m.group(1)) ? m.group() : "");
                // Turns id references into declarations, so aapt creates an id that no values file
                // defines.
                s = s.replace("\"@id/", "\"@+id/");
            }
            Files.writeString(f, s);
        }
    }

    static String replaceAll(String s, String regex, java.util.function.Function<Matcher, String> f) {
        Matcher m = Pattern.compile(regex).matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(f.apply(m)));
        m.appendTail(sb);
        return sb.toString();
    }

    /**
     * A styleable is only emitted once the next int[] line arrives, because its attribute index
     * lines come after its array line.
     */
    static void libraryR(List<String> lines, Map<String, Integer> ids, Map<String, StringBuilder> types, Set<String> seen) {
        String styleable = null;
        List<int[]> entries = new ArrayList<>();
        List<String> names = new ArrayList<>();
        int[] values = null;
        List<String> all = new ArrayList<>(lines);
        // A sentinel array line flushes the last real styleable; its name is never emitted,
        // because nothing follows it.
        all.add("int[] styleable $end { }");
        for (String line : all) {
            String[] f = line.trim().split("\\s+", 4);
            // The split is capped at four fields so an array's braces stay together in the last
            // one; blank or short lines are skipped.
            if (f.length < 4) continue;
            if (f[0].equals("int[]")) {
                // seen blocks a styleable that an earlier AAR in the same package already emitted.
                if (styleable != null && seen.add("styleable/" + styleable)) {
                    // sorted by id; each index constant follows its attr's place in the sorted array
                    List<Integer> order = new ArrayList<>();
                    for (int i = 0; i < entries.size(); i++) order.add(i);
                    final List<int[]> en = entries;
                    // Sorts as unsigned, so given ids 0x7f040002 and 0x010100d4 the array becomes
                    // {0x010100d4, 0x7f040002}, and the attribute first listed at index 0 gets
                    // index 1. Unresolved ids of 0 sort first.
                    order.sort(Comparator.comparingLong(i -> en.get(i)[0] & 0xffffffffL));
                    StringBuilder arr = new StringBuilder();
                    for (int i : order) arr.append(arr.length() == 0 ? "" : ", ").append(String.format("0x%08x", en.get(i)[0]));
                    StringBuilder sb = types.computeIfAbsent("styleable", k -> new StringBuilder());
                    sb.append("    public static final int[] ").append(styleable).append(" = { ").append(arr).append(" };\n");
                    for (int pos = 0; pos < order.size(); pos++) {
                        sb.append("    public static final int ").append(names.get(order.get(pos))).append(" = ").append(pos).append(";\n");
                    }
                }
                styleable = f[2];
                String body = line.substring(line.indexOf('{') + 1, line.lastIndexOf('}')).trim();
                // Empty braces give an empty array; values are decoded from the library's own
                // R.txt ids.
                values = body.isEmpty() ? new int[0] : Arrays.stream(body.split(",")).mapToInt(v -> Integer.decode(v.trim())).toArray();
                entries = new ArrayList<>();
                names = new ArrayList<>();
            } else if (f[1].equals("styleable")) {
                int idx = Integer.decode(f[3]);
                // Strips the "Styleable_" prefix from a name such as Styleable_attr to get the
                // attribute name.
                String attr = f[2].substring(styleable.length() + 1);
                int id = values[idx];
                // An id whose top byte is 0x01 is kept as listed. Any other id is replaced by the
                // linked attr/<name> id, or 0 when the linked table lacks it.
                if ((id >>> 24) != 0x01) id = ids.getOrDefault("attr/" + attr, 0);
                entries.add(new int[]{id});
                names.add(f[2]);
            } else if (seen.add(f[1] + "/" + f[2])) {
                types.computeIfAbsent(f[1], k -> new StringBuilder()).append("    public static final int ").append(f[2])
                        .append(" = ").append(String.format("0x%08x", ids.getOrDefault(f[1] + "/" + f[2], 0))).append(";\n");
            }
        }
    }

    static void unjar(InputStream in, Path dir) throws IOException {
        ZipInputStream z = new ZipInputStream(in);
        for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
            String n = e.getName();
            // Skips directories, module descriptors, and signature and manifest files under
            // META-INF; all other entries go into the shared classes directory.
            if (e.isDirectory() || n.endsWith("module-info.class") || n.matches("META-INF/.*\\.(SF|RSA|DSA|MF)")) continue;
            // For a ZipInputStream, copying to end of stream stops at the current entry's end. A
            // later jar's same-named class replaces an earlier one.
            copy(z, dir.resolve(n));
        }
    }

    static void copy(InputStream in, Path out) throws IOException {
        Files.createDirectories(out.getParent());
        // Creates missing parent directories first and overwrites any file already at the path.
        Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
    }
}
