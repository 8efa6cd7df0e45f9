import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.*;
import javax.xml.transform.*;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * The build's own steps, run by Maven (pom.xml) through exec-maven-plugin, from the project's root:
 *   prepare       AAR classes and patched res, the Kotlin plugin jar, aapt (R, resources.ap_), library R, BuildConfig, BR
 *   compile       kotlinc + javac of src/main/java and stubs/ (but the *-server and *-device folders), less build/incoming.txt
 *   test-compile  kotlinc + javac of src/test/java and stubs/*-server, stubs/*-device
 *   full          compiles everything, the incoming list too, and prints the errors per file and package (exits 0)
 *   settle        rewrites build/incoming.txt to the files that still fail, starting from the full compile's
 *                 (--reuse: from the last full compile's log)
 */
public class Build {
    static final Path ROOT = Paths.get("").toAbsolutePath();
    static final Path T = ROOT.resolve("target");
    static final Path RES = ROOT.resolve("src/main/res");
    static final Path MANIFEST = ROOT.resolve("src/main/AndroidManifest.xml");
    static final Path INCOMING = ROOT.resolve("build/incoming.txt");
    static final Path FRAMEWORK = Paths.get("/usr/share/android-framework-res/framework-res.apk");
    static final String APP_PACKAGE = "com.alvador.fibank";
    /** R packages of the project's own code, each a full copy of the app's R. */
    static final List<String> EXTRA_PACKAGES = List.of("eu.wellevex.sdk.base", "eu.wellevex.sdk", "com.github.quatatia.multiswipe");
    static final Path AAR_CLASSES = T.resolve("aar-classes");
    static final Path AAR_RES = T.resolve("aar-res");
    static final Path GEN = T.resolve("generated-sources/r");

    public static void main(String[] args) throws Exception {
        String goal = args.length > 0 ? args[0] : "compile";
        switch (goal) {
            case "prepare" -> prepare();
            case "compile" -> exit(compileMain(mainSources(true), T.resolve("classes"), true).ok() ? 0 : 1);
            case "test-compile" -> exit(testCompile() ? 0 : 1);
            case "full" -> full();
            case "settle" -> settle(Arrays.asList(args).contains("--reuse"));
            default -> throw new IllegalArgumentException("unknown goal " + goal);
        }
    }

    static void exit(int code) { System.exit(code); }

    // ---------------------------------------------------------------- prepare

    static void prepare() throws Exception {
        kotlinPluginJar();
        List<Aar> aars = unpackAars();
        Path compat = compatAttrs();
        aapt(aars, compat);
        libraryR(aars);
        generatedClasses();
        robolectricConfig();
    }

    record Aar(String id, String pkg, Path res, Path rTxt) {}

    static void kotlinPluginJar() throws Exception {
        Path jar = T.resolve("kotlin-plugins.jar");
        Path src = ROOT.resolve("build/kotlin-plugin/SyntheticViewsRegistrar.java");
        if (Files.exists(jar) && Files.getLastModifiedTime(jar).compareTo(Files.getLastModifiedTime(src)) > 0) return;
        Path dir = T.resolve("kotlin-plugin-classes");
        deleteTree(dir);
        Files.createDirectories(dir);
        for (String p : List.of("kotlin-android-extensions", "kotlin-parcelize-compiler")) {
            try (Stream<Path> s = Files.list(T.resolve("kotlinc-plugins"))) {
                for (Path j : s.filter(f -> f.getFileName().toString().startsWith(p)).toList())
                    unzip(j, dir, n -> !n.startsWith("META-INF/services/"));
            }
        }
        String cp = dir + File.pathSeparator + kotlincClasspath();
        run(List.of(javaHomeTool("javac"), "-nowarn", "-d", dir.toString(), "-cp", cp, src.toString()), null, true);
        Path services = dir.resolve("META-INF/services");
        Files.createDirectories(services);
        Files.writeString(services.resolve("org.jetbrains.kotlin.compiler.plugin.ComponentRegistrar"), "fibank.build.SyntheticViewsRegistrar\n");
        Files.writeString(services.resolve("org.jetbrains.kotlin.compiler.plugin.CompilerPluginRegistrar"), "org.jetbrains.kotlin.parcelize.ParcelizeComponentRegistrar\n");
        Files.writeString(services.resolve("org.jetbrains.kotlin.compiler.plugin.CommandLineProcessor"), "org.jetbrains.kotlin.android.synthetic.AndroidCommandLineProcessor\n");
        zipDir(dir, jar);
    }

    static List<Aar> unpackAars() throws Exception {
        List<Path> files;
        try (Stream<Path> s = Files.list(T.resolve("aars"))) {
            files = s.filter(f -> f.toString().endsWith(".aar")).sorted().toList();
        }
        String names = files.stream().map(f -> f.getFileName().toString()).collect(Collectors.joining("\n"));
        Path stamp = T.resolve("aar-index.tsv");
        Path stampNames = T.resolve("aar-names.txt");
        if (Files.exists(stamp) && Files.exists(stampNames) && Files.readString(stampNames).equals(names)) {
            List<Aar> out = new ArrayList<>();
            for (String l : Files.readAllLines(stamp)) {
                String[] c = l.split("\t", -1);
                out.add(new Aar(c[0], c[1], c[2].isEmpty() ? null : Paths.get(c[2]), c[3].isEmpty() ? null : Paths.get(c[3])));
            }
            return out;
        }
        deleteTree(AAR_CLASSES);
        deleteTree(AAR_RES);
        Files.createDirectories(AAR_CLASSES);
        Set<String> publicAttrs = frameworkPublicAttrs();
        Map<String, StringBuilder> services = new TreeMap<>();
        List<Aar> out = new ArrayList<>();
        StringBuilder index = new StringBuilder();
        for (Path f : files) {
            String id = f.getFileName().toString().replaceAll("\\.aar$", "");
            String pkg = "";
            Path res = null, rTxt = null;
            Path tmp = T.resolve("aar-tmp/" + id);
            deleteTree(tmp);
            unzip(f, tmp, n -> true);
            Path man = tmp.resolve("AndroidManifest.xml");
            if (Files.exists(man)) {
                Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(man));
                if (m.find()) pkg = m.group(1);
            }
            List<Path> jars = new ArrayList<>();
            if (Files.exists(tmp.resolve("classes.jar"))) jars.add(tmp.resolve("classes.jar"));
            if (Files.isDirectory(tmp.resolve("libs")))
                try (Stream<Path> s = Files.list(tmp.resolve("libs"))) { s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jars::add); }
            for (Path j : jars) unpackClasses(j, id, services);
            if (Files.isDirectory(tmp.resolve("res"))) {
                res = AAR_RES.resolve(id);
                patchRes(tmp.resolve("res"), res, publicAttrs);
                if (isEmptyTree(res)) res = null;
            }
            if (Files.exists(tmp.resolve("R.txt")) && Files.size(tmp.resolve("R.txt")) > 0) {
                rTxt = AAR_RES.resolve(id + ".R.txt");
                Files.createDirectories(AAR_RES);
                Files.copy(tmp.resolve("R.txt"), rTxt, StandardCopyOption.REPLACE_EXISTING);
            }
            deleteTree(tmp);
            out.add(new Aar(id, pkg, res, rTxt));
            index.append(id).append('\t').append(pkg).append('\t').append(res == null ? "" : res).append('\t').append(rTxt == null ? "" : rTxt).append('\n');
        }
        for (var e : services.entrySet()) {
            Path p = AAR_CLASSES.resolve(e.getKey());
            Files.createDirectories(p.getParent());
            Files.writeString(p, e.getValue().toString());
        }
        deleteTree(T.resolve("aar-tmp"));
        Files.writeString(stamp, index.toString());
        Files.writeString(stampNames, names);
        return out;
    }

    static void unpackClasses(Path jar, String id, Map<String, StringBuilder> services) throws IOException {
        try (ZipInputStream z = new ZipInputStream(Files.newInputStream(jar))) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                String n = e.getName();
                if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA)")) continue;
                byte[] data = z.readAllBytes();
                if (n.startsWith("META-INF/services/")) {
                    services.computeIfAbsent(n, k -> new StringBuilder()).append(new String(data, StandardCharsets.UTF_8)).append('\n');
                    continue;
                }
                if (n.matches("META-INF/[^/]+\\.kotlin_module")) n = "META-INF/" + id + "__" + n.substring(9);
                Path out = AAR_CLASSES.resolve(n);
                if (Files.exists(out)) continue;
                Files.createDirectories(out.getParent());
                Files.write(out, data);
            }
        }
    }

    static Set<String> frameworkPublicAttrs() throws Exception {
        String dump = run(List.of("aapt", "dump", "resources", FRAMEWORK.toString()), null, true);
        Set<String> out = new HashSet<>();
        Matcher m = Pattern.compile("spec resource 0x[0-9a-f]+ android:attr/([A-Za-z0-9_]+): flags=0x40000000").matcher(dump);
        while (m.find()) out.add(m.group(1));
        return out;
    }

    /** Locally declared stand-ins for android: attrs newer than the API-29 framework, used inside styleables. */
    static final Set<String> NEWER_ATTRS = new TreeSet<>();

    static void patchRes(Path from, Path to, Set<String> publicAttrs) throws Exception {
        Map<String, String> macros = new HashMap<>();
        List<Path> files;
        try (Stream<Path> s = Files.walk(from)) { files = s.filter(Files::isRegularFile).sorted().toList(); }
        DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
        dbf.setNamespaceAware(true);
        for (Path f : files) {
            String dir = f.getParent().getFileName().toString();
            if (dir.startsWith("values") && f.toString().endsWith(".xml")) {
                String s = Files.readString(f);
                if (!s.contains("<macro")) continue;
                Document d = dbf.newDocumentBuilder().parse(f.toFile());
                NodeList ms = d.getElementsByTagName("macro");
                for (int i = 0; i < ms.getLength(); i++) {
                    Element e = (Element) ms.item(i);
                    macros.put(e.getAttribute("name"), e.getTextContent().trim());
                }
            }
        }
        for (Path f : files) {
            Path rel = from.relativize(f);
            String dir = rel.getName(0).toString();
            if (tooNew(dir)) continue;
            Path out = to.resolve(rel);
            Files.createDirectories(out.getParent());
            if (!f.toString().endsWith(".xml")) { Files.copy(f, out, StandardCopyOption.REPLACE_EXISTING); continue; }
            String text = Files.readString(f);
            for (int round = 0; round < 5 && text.contains("@macro/"); round++)
                for (var e : macros.entrySet()) text = text.replace("@macro/" + e.getKey() + "\"", e.getValue() + "\"").replace(">@macro/" + e.getKey() + "<", ">" + e.getValue() + "<");
            if (dir.startsWith("layout")) text = text.replace("\"@id/", "\"@+id/");
            Document d = dbf.newDocumentBuilder().parse(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)));
            Element root = d.getDocumentElement();
            if (dir.startsWith("values")) {
                patchValues(d, root, publicAttrs);
            } else {
                dropUnknownAndroidAttrs(root, publicAttrs);
                extractAaptAttrs(d, root, out, dbf);
            }
            writeXml(d, out);
        }
    }

    static boolean tooNew(String dir) {
        Matcher m = Pattern.compile("-v(\\d+)").matcher(dir);
        return m.find() && Integer.parseInt(m.group(1)) > 29;
    }

    static void patchValues(Document d, Element root, Set<String> publicAttrs) {
        for (Element e : children(root)) {
            String tag = e.getTagName();
            if (tag.equals("macro")) { root.removeChild(e); continue; }
            if (tag.equals("id")) { Element item = d.createElement("item"); item.setAttribute("type", "id"); item.setAttribute("name", e.getAttribute("name")); root.replaceChild(item, e); continue; }
            if (tag.equals("dimen") && e.getTextContent().trim().endsWith("%")) {
                Element item = d.createElement("item");
                item.setAttribute("type", "dimen");
                item.setAttribute("name", e.getAttribute("name"));
                item.setAttribute("format", "fraction");
                item.setTextContent(e.getTextContent().trim());
                root.replaceChild(item, e);
                continue;
            }
            if (tag.equals("declare-styleable")) {
                Set<String> seen = new HashSet<>();
                for (Element a : children(e)) {
                    String name = a.getAttribute("name");
                    if (!seen.add(name)) { e.removeChild(a); continue; }
                    if (name.startsWith("android:")) {
                        String bare = name.substring(8);
                        a.removeAttribute("format");
                        while (a.hasChildNodes()) a.removeChild(a.getFirstChild());
                        if (!publicAttrs.contains(bare)) { NEWER_ATTRS.add(bare); a.setAttribute("name", "android_" + bare); }
                    }
                }
            }
            if (tag.equals("style")) {
                for (Element item : children(e)) {
                    String name = item.getAttribute("name");
                    if (name.startsWith("android:") && !publicAttrs.contains(name.substring(8))) e.removeChild(item);
                }
            }
        }
    }

    static void dropUnknownAndroidAttrs(Element e, Set<String> publicAttrs) {
        NamedNodeMap attrs = e.getAttributes();
        for (int i = attrs.getLength() - 1; i >= 0; i--) {
            Attr a = (Attr) attrs.item(i);
            if ("http://schemas.android.com/apk/res/android".equals(a.getNamespaceURI()) && !publicAttrs.contains(a.getLocalName()))
                e.removeAttributeNode(a);
        }
        for (Element c : children(e)) dropUnknownAndroidAttrs(c, publicAttrs);
    }

    /** aapt v1 knows no inline {@code <aapt:attr>}: each goes to a file of its own, as aapt2 does. */
    static void extractAaptAttrs(Document d, Element root, Path out, DocumentBuilderFactory dbf) throws Exception {
        String base = out.getFileName().toString().replaceAll("\\.xml$", "");
        String type = out.getParent().getFileName().toString().split("-")[0];
        int[] n = {0};
        extractAaptAttrs(root, base, type, out.getParent(), n, dbf);
    }

    static void extractAaptAttrs(Element e, String base, String type, Path dir, int[] n, DocumentBuilderFactory dbf) throws Exception {
        for (Element c : children(e)) {
            if ("http://schemas.android.com/aapt".equals(c.getNamespaceURI()) && "attr".equals(c.getLocalName())) {
                String attr = c.getAttribute("name");
                String name = base + "__aapt" + (n[0]++);
                Element inner = children(c).get(0);
                Document nd = dbf.newDocumentBuilder().newDocument();
                Element copy = (Element) nd.importNode(inner, true);
                copy.setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:android", "http://schemas.android.com/apk/res/android");
                nd.appendChild(copy);
                extractAaptAttrs(copy, base + "_" + n[0], type, dir, new int[]{0}, dbf);
                writeXml(nd, dir.resolve(name + ".xml"));
                String ns = attr.startsWith("android:") ? "http://schemas.android.com/apk/res/android" : "http://schemas.android.com/apk/res-auto";
                e.setAttributeNS(ns, attr, "@" + type + "/" + name);
                e.removeChild(c);
            } else {
                extractAaptAttrs(c, base, type, dir, n, dbf);
            }
        }
    }

    static Path compatAttrs() throws Exception {
        Path dir = T.resolve("compat-attrs");
        Path values = dir.resolve("values/attrs.xml");
        Files.createDirectories(values.getParent());
        Set<String> names = new TreeSet<>(NEWER_ATTRS);
        Path list = T.resolve("compat-attrs.txt");
        if (names.isEmpty() && Files.exists(list)) names.addAll(Files.readAllLines(list));
        Files.write(list, names);
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String n : names) sb.append("  <attr name=\"android_").append(n).append("\" format=\"float|reference|color|dimension|boolean|integer|string\"/>\n");
        Files.writeString(values, sb.append("</resources>\n").toString());
        return dir;
    }

    static void aapt(List<Aar> aars, Path compat) throws Exception {
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", MANIFEST.toString(), "-I", FRAMEWORK.toString(), "-J", GEN.toString(), "-F", T.resolve("resources.ap_").toString(),
                "--output-text-symbols", T.resolve("r-symbols").toString(), "--extra-packages", String.join(":", EXTRA_PACKAGES)));
        if (Files.isDirectory(RES)) { cmd.add("-S"); cmd.add(RES.toString()); }
        cmd.add("-S"); cmd.add(compat.toString());
        for (Aar a : aars) if (a.res() != null) { cmd.add("-S"); cmd.add(a.res().toString()); }
        Path assets = ROOT.resolve("src/main/assets");
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        String key = fingerprint(cmd, Stream.of(RES, assets, MANIFEST).filter(Files::exists).toList());
        Path stamp = T.resolve("aapt.fingerprint");
        if (Files.exists(stamp) && Files.readString(stamp).equals(key) && Files.exists(T.resolve("r-symbols/R.txt"))) return;
        deleteTree(GEN);
        Files.createDirectories(GEN);
        Files.createDirectories(T.resolve("r-symbols"));
        run(cmd, null, true);
        Files.writeString(stamp, key);
    }

    /** R of each library package, with the names of its R.txt and the app's ids (as a library's R is in an app build). */
    static void libraryR(List<Aar> aars) throws Exception {
        Map<String, String> ids = new HashMap<>();
        for (String l : Files.readAllLines(T.resolve("r-symbols/R.txt"))) {
            String[] c = l.split(" ", 4);
            if (c.length == 4) ids.put(c[1] + " " + c[2], c[3]);
        }
        Map<String, Map<String, TreeMap<String, String>>> byPkg = new TreeMap<>();
        for (Aar a : aars) {
            if (a.rTxt() == null || a.pkg().isEmpty() || a.pkg().equals(APP_PACKAGE) || EXTRA_PACKAGES.contains(a.pkg())) continue;
            var types = byPkg.computeIfAbsent(a.pkg(), k -> new TreeMap<>());
            for (String l : Files.readAllLines(a.rTxt())) {
                String[] c = l.split(" ", 4);
                if (c.length < 3) continue;
                boolean array = c[0].equals("int[]");
                String value = ids.get(c[1] + " " + c[2]);
                if (value == null) value = array ? "{ }" : "0";
                types.computeIfAbsent(c[1], k -> new TreeMap<>()).put(c[2], (array ? "final int[] " : "int ") + c[2] + " = " + (array ? "new int[] " : "") + value);
            }
        }
        for (var p : byPkg.entrySet()) {
            StringBuilder sb = new StringBuilder("package " + p.getKey() + ";\n\npublic final class R {\n");
            for (var t : p.getValue().entrySet()) {
                sb.append("  public static final class ").append(t.getKey()).append(" {\n");
                for (String f : t.getValue().values()) sb.append("    public static ").append(f).append(";\n");
                sb.append("  }\n");
            }
            write(GEN.resolve(p.getKey().replace('.', '/') + "/R.java"), sb.append("}\n").toString());
        }
    }

    /** What the Android Gradle plugin would generate: BuildConfig of the app and of the SDK, and the SDK's data-binding BR. */
    static void generatedClasses() throws IOException {
        for (String pkg : List.of(APP_PACKAGE, "eu.wellevex.sdk.base")) {
            write(GEN.resolve(pkg.replace('.', '/') + "/BuildConfig.java"), "package " + pkg + ";\n\npublic final class BuildConfig {\n"
                    + "  public static final boolean DEBUG = true;\n  public static final String BUILD_TYPE = \"debug\";\n}\n");
        }
        write(GEN.resolve("eu/wellevex/sdk/base/BR.java"), "package eu.wellevex.sdk.base;\n\npublic class BR {\n"
                + "  public static final int _all = 0;\n  public static final int data = 1;\n  public static final int style = 2;\n}\n");
    }

    static void robolectricConfig() throws IOException {
        write(T.resolve("test-classes/com/android/tools/test_config.properties"),
                "android_merged_manifest=" + MANIFEST + "\nandroid_resource_apk=" + T.resolve("resources.ap_") + "\nandroid_custom_package=" + APP_PACKAGE + "\n");
    }

    // ---------------------------------------------------------------- compile

    record Result(boolean ok, String output) {}

    static List<Path> sourcesUnder(Path dir, boolean servers) throws IOException {
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.walk(dir)) {
            return s.filter(Files::isRegularFile).filter(p -> p.toString().endsWith(".kt") || p.toString().endsWith(".java"))
                    .filter(p -> servers == isServer(p)).sorted().toList();
        }
    }

    static boolean isServer(Path p) {
        Path rel = ROOT.relativize(p.toAbsolutePath());
        return rel.getNameCount() > 1 && rel.getName(0).toString().equals("stubs") && (rel.getName(1).toString().endsWith("-server") || rel.getName(1).toString().endsWith("-device"));
    }

    static Set<String> incoming() throws IOException {
        if (!Files.exists(INCOMING)) return new TreeSet<>();
        return Files.readAllLines(INCOMING).stream().map(l -> l.replaceFirst("#.*", "").trim()).filter(l -> !l.isEmpty()).collect(Collectors.toCollection(TreeSet::new));
    }

    /** Listed files marked "# twice" (the other copy of the class is the one built) or "# out" (left out for good): even the full compile leaves them out. */
    static Set<String> twice() throws IOException {
        return markers().keySet();
    }

    static Map<String, String> markers() throws IOException {
        Map<String, String> out = new TreeMap<>();
        if (Files.exists(INCOMING))
            for (String l : Files.readAllLines(INCOMING))
                if (l.matches("[^#]+#\\s*(twice|out).*")) out.put(l.replaceFirst("#.*", "").trim(), l.substring(l.indexOf('#')));
        return out;
    }

    static List<Path> mainSources(boolean leaveOutIncoming) throws IOException {
        Set<String> in = leaveOutIncoming ? incoming() : twice();
        List<Path> all = new ArrayList<>(sourcesUnder(ROOT.resolve("src/main/java"), false));
        all.addAll(sourcesUnder(ROOT.resolve("stubs"), false));
        return all.stream().filter(p -> !in.contains(rel(p))).toList();
    }

    static String rel(Path p) { return ROOT.relativize(p.toAbsolutePath()).toString(); }

    static String mainClasspath() throws IOException {
        return AAR_CLASSES + File.pathSeparator + Files.readString(T.resolve("classpath-main.txt")).trim();
    }

    static Result compileMain(List<Path> sources, Path out, boolean useFingerprint) throws Exception {
        List<Path> all = new ArrayList<>(sources);
        all.addAll(sourcesUnder(GEN, false));
        String cp = mainClasspath();
        Path stamp = out.resolve(".fingerprint");
        String key = useFingerprint ? fingerprint(List.of(cp), all) : null;
        if (useFingerprint && Files.exists(stamp) && Files.readString(stamp).equals(key)) {
            System.out.println("[build] classes are up to date");
            return new Result(true, "");
        }
        deleteTree(out);
        Files.createDirectories(out);
        Result r = kotlinc(all, cp, out, "fibank", List.of());
        if (r.ok()) r = javac(all, cp, out);
        if (r.ok() && useFingerprint) Files.writeString(stamp, key);
        return r;
    }

    static Result kotlinc(List<Path> sources, String cp, Path out, String module, List<String> extra) throws Exception {
        if (sources.stream().noneMatch(p -> p.toString().endsWith(".kt"))) return new Result(true, "");
        List<String> args = new ArrayList<>(List.of("-no-stdlib", "-no-reflect", "-nowarn", "-jvm-target", "17", "-module-name", module,
                "-Xnullability-annotations=@android.annotation:warn",
                "-Xplugin=" + T.resolve("kotlin-plugins.jar"),
                "-P", "plugin:org.jetbrains.kotlin.android:variant=main;" + RES,
                "-P", "plugin:org.jetbrains.kotlin.android:package=" + APP_PACKAGE,
                "-classpath", cp, "-d", out.toString()));
        args.addAll(extra);
        for (Path p : sources) args.add(p.toString());
        Path argFile = T.resolve("kotlinc-" + module + "-" + out.getFileName() + ".args");
        Files.write(argFile, args.stream().map(Build::quote).toList());
        System.out.println("[build] kotlinc: " + sources.stream().filter(p -> p.toString().endsWith(".kt")).count() + " Kotlin files (+ Java sources) -> " + rel(out));
        return runResult(List.of(javaHomeTool("java"), "-Xmx4g", "-Xss16m", "-cp", kotlincClasspath(),
                "org.jetbrains.kotlin.cli.jvm.K2JVMCompiler", "@" + argFile));
    }

    static Result javac(List<Path> sources, String cp, Path out) throws Exception {
        List<Path> java = sources.stream().filter(p -> p.toString().endsWith(".java")).toList();
        if (java.isEmpty()) return new Result(true, "");
        List<String> args = new ArrayList<>(List.of("-nowarn", "-encoding", "UTF-8", "-source", "17", "-target", "17", "-proc:none",
                "-Xmaxerrs", "100000", "-XDsuppressNotes", "-d", out.toString(), "-cp", out + File.pathSeparator + cp));
        for (Path p : java) args.add(p.toString());
        Path argFile = T.resolve("javac-" + out.getFileName() + ".args");
        Files.write(argFile, args.stream().map(Build::quote).toList());
        System.out.println("[build] javac: " + java.size() + " Java files -> " + rel(out));
        return runResult(List.of(javaHomeTool("javac"), "-J-Xmx3g", "@" + argFile));
    }

    static boolean testCompile() throws Exception {
        List<Path> sources = new ArrayList<>(sourcesUnder(ROOT.resolve("src/test/java"), false));
        sources.addAll(sourcesUnder(ROOT.resolve("stubs"), true));
        Path out = T.resolve("test-classes");
        Files.createDirectories(out);
        String cp = T.resolve("classes") + File.pathSeparator + AAR_CLASSES + File.pathSeparator + Files.readString(T.resolve("classpath-test.txt")).trim();
        String key = fingerprint(List.of(cp, Files.readString(T.resolve("classes/.fingerprint"))), sources);
        Path stamp = T.resolve("test-classes.fingerprint");
        if (Files.exists(stamp) && Files.readString(stamp).equals(key)) { System.out.println("[build] test classes are up to date"); return true; }
        try (Stream<Path> s = Files.walk(out)) {
            for (Path p : s.filter(f -> f.toString().endsWith(".class")).toList()) Files.delete(p);
        }
        Result r = kotlinc(sources, cp, out, "fibank-test", List.of("-Xfriend-paths=" + T.resolve("classes")));
        if (r.ok()) r = javac(sources, cp, out);
        if (r.ok()) Files.writeString(stamp, key);
        return r.ok();
    }

    // ---------------------------------------------------------------- full compile and the incoming list

    static final Pattern ERROR = Pattern.compile("^([^:\\n\\s]+\\.(?:kt|java)):(\\d+)(?::\\d+)?: error: (.*)$", Pattern.MULTILINE);

    static Map<String, Integer> errorsByFile(String output) {
        Map<String, Integer> out = new TreeMap<>();
        Matcher m = ERROR.matcher(output);
        while (m.find()) out.merge(rel(Paths.get(m.group(1))), 1, Integer::sum);
        return out;
    }

    static void full() throws Exception {
        Path out = T.resolve("full-classes");
        deleteTree(out);
        deleteTree(T.resolve("full-java-classes"));
        List<Path> all = mainSources(false);
        Result k = kotlinc(concat(all, sourcesUnder(GEN, false)), mainClasspath(), out, "fibank", List.of());
        String output = k.output();
        if (k.ok()) output += javac(concat(all, sourcesUnder(GEN, false)), mainClasspath(), out).output();
        else {
            // Kotlin failed, so its classes are missing: check the Java against the build's own classes instead.
            Result j = javac(concat(all, sourcesUnder(GEN, false)), T.resolve("classes") + File.pathSeparator + mainClasspath(), T.resolve("full-java-classes"));
            output += j.output();
        }
        Files.writeString(T.resolve("full-compile.log"), output);
        Map<String, Integer> files = errorsByFile(output);
        Map<String, Integer> packages = new TreeMap<>();
        for (var e : files.entrySet()) packages.merge(packageOf(e.getKey()), e.getValue(), Integer::sum);
        StringBuilder sb = new StringBuilder();
        sb.append("== errors per file (").append(files.size()).append(" files, ").append(files.values().stream().mapToInt(i -> i).sum()).append(" errors)\n");
        files.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue()).forEach(e -> sb.append(String.format("%6d  %s%n", e.getValue(), e.getKey())));
        sb.append("== errors per package\n");
        packages.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue()).forEach(e -> sb.append(String.format("%6d  %s%n", e.getValue(), e.getKey())));
        Set<String> in = incoming();
        long clean = in.stream().filter(f -> !files.containsKey(f)).count();
        sb.append("== incoming list: ").append(in.size()).append(" files, ").append(clean).append(" of them without errors of their own\n");
        sb.append("(the messages: target/full-compile.log; this summary: target/full-compile.txt)\n");
        Files.writeString(T.resolve("full-compile.txt"), sb.toString());
        System.out.print(sb);
    }

    static String packageOf(String file) {
        String p = file.replaceFirst("^src/main/java/", "").replaceFirst("^stubs/", "stubs/");
        int i = p.lastIndexOf('/');
        return i < 0 ? "" : p.substring(0, i).replace('/', '.');
    }

    /** New incoming list: every file with errors of its own, then whatever fails once they are left out, until the rest compiles. */
    static void settle(boolean reuse) throws Exception {
        if (!reuse || !Files.exists(T.resolve("full-compile.log"))) full();
        Set<String> before = incoming();
        // Files off the list compile already (a file standing twice fails the full compile in both copies): only listed ones may stay.
        Set<String> list = new TreeSet<>(errorsByFile(Files.readString(T.resolve("full-compile.log"))).keySet());
        list.retainAll(before.isEmpty() ? allMainSourceNames() : before);
        Path out = T.resolve("settle-classes");
        for (int round = 1; ; round++) {
            Set<String> l = list;
            List<Path> sources = mainSources(false).stream().filter(p -> !l.contains(rel(p))).toList();
            Result r = compileMain(sources, out, false);
            if (r.ok()) break;
            Set<String> failing = new TreeSet<>(errorsByFile(r.output()).keySet());
            failing.removeAll(list);
            if (failing.isEmpty()) { System.out.println(r.output()); throw new IllegalStateException("errors that no file can take"); }
            System.out.println("[settle] round " + round + ": " + failing.size() + " more files fail");
            list.addAll(failing);
        }
        Set<String> added = new TreeSet<>(list);
        added.removeAll(before);
        if (!before.isEmpty() && !added.isEmpty()) System.out.println("[settle] NOTE: these files were in the build and now fail: " + added);
        Map<String, String> markers = markers();
        list.addAll(markers.keySet());
        Files.writeString(INCOMING, "# Files that do not compile yet: the build leaves them out. The list only shrinks (java build/Build.java settle).\n"
                + "# A file marked \"# twice\" holds a class whose other copy is the one built, one marked \"# out\" stays out for good; the full compile leaves both out.\n"
                + list.stream().map(f -> markers.containsKey(f) ? f + " " + markers.get(f) : f).collect(Collectors.joining("\n")) + "\n");
        System.out.println("[settle] incoming list: " + before.size() + " -> " + list.size() + " files");
    }

    static Set<String> allMainSourceNames() throws IOException {
        return mainSources(false).stream().map(Build::rel).collect(Collectors.toSet());
    }

    // ---------------------------------------------------------------- helpers

    static <X> List<X> concat(List<X> a, List<X> b) { List<X> l = new ArrayList<>(a); l.addAll(b); return l; }

    static String kotlincClasspath() throws IOException {
        try (Stream<Path> s = Files.list(T.resolve("kotlinc"))) {
            return s.filter(p -> p.toString().endsWith(".jar")).map(Path::toString).sorted().collect(Collectors.joining(File.pathSeparator));
        }
    }

    static String javaHomeTool(String tool) {
        Path p = Paths.get(System.getProperty("java.home"), "bin", tool);
        return Files.exists(p) ? p.toString() : tool;
    }

    static String quote(String s) {
        return s.matches("[^\\s\"'\\\\#]+") ? s : "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    static String fingerprint(List<String> keys, List<Path> paths) throws Exception {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        for (String k : keys) md.update(k.getBytes(StandardCharsets.UTF_8));
        for (Path root : paths) {
            List<Path> files;
            if (Files.isDirectory(root)) try (Stream<Path> s = Files.walk(root)) { files = s.filter(Files::isRegularFile).sorted().toList(); }
            else files = List.of(root);
            for (Path f : files) md.update((f + ":" + Files.size(f) + ":" + Files.getLastModifiedTime(f).toMillis() + "\n").getBytes(StandardCharsets.UTF_8));
        }
        return HexFormat.of().formatHex(md.digest());
    }

    static Result runResult(List<String> cmd) throws Exception {
        ProcessBuilder pb = new ProcessBuilder(cmd).redirectErrorStream(true).directory(ROOT.toFile());
        Process p = pb.start();
        StringBuilder out = new StringBuilder();
        try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
            for (String l; (l = r.readLine()) != null; ) out.append(l).append('\n');
        }
        int code = p.waitFor();
        String s = out.toString();
        if (code != 0) System.out.print(s.length() > 200_000 ? s.substring(0, 200_000) + "\n[build] ... (cut)\n" : s);
        return new Result(code == 0, s);
    }

    static String run(List<String> cmd, Path dir, boolean failOnError) throws Exception {
        Result r = runResult(cmd);
        if (!r.ok() && failOnError) throw new IllegalStateException("failed: " + String.join(" ", cmd.subList(0, Math.min(3, cmd.size()))));
        return r.output();
    }

    static List<Element> children(Element e) {
        List<Element> out = new ArrayList<>();
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element c) out.add(c);
        return out;
    }

    static void writeXml(Document d, Path out) throws Exception {
        Transformer t = TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(OutputKeys.ENCODING, "utf-8");
        Files.createDirectories(out.getParent());
        try (OutputStream os = Files.newOutputStream(out)) { t.transform(new DOMSource(d), new StreamResult(os)); }
    }

    static void write(Path p, String s) throws IOException {
        Files.createDirectories(p.getParent());
        if (Files.exists(p) && Files.readString(p).equals(s)) return;
        Files.writeString(p, s);
    }

    static boolean isEmptyTree(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) { return s.noneMatch(Files::isRegularFile); }
    }

    static void unzip(Path zip, Path to, java.util.function.Predicate<String> keep) throws IOException {
        try (ZipInputStream z = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = z.getNextEntry()) != null; ) {
                if (e.isDirectory() || !keep.test(e.getName())) continue;
                Path out = to.resolve(e.getName()).normalize();
                if (!out.startsWith(to)) continue;
                Files.createDirectories(out.getParent());
                Files.copy(z, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void zipDir(Path dir, Path zip) throws IOException {
        try (ZipOutputStream z = new ZipOutputStream(Files.newOutputStream(zip)); Stream<Path> s = Files.walk(dir)) {
            for (Path p : s.filter(Files::isRegularFile).sorted().toList()) {
                z.putNextEntry(new ZipEntry(dir.relativize(p).toString().replace(File.separatorChar, '/')));
                Files.copy(p, z);
                z.closeEntry();
            }
        }
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path f : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(f);
        }
    }
}
