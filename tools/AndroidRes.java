import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Android resource step of the Maven build (run by exec-maven-plugin, phase generate-sources,
 * as "java tools/AndroidRes.java BASEDIR BUILDDIR APP_PACKAGE"; JDK 11+ single-file launch).
 *
 * 1. every AAR that maven-dependency-plugin copied to BUILDDIR/aar is opened; its classes.jar
 *    (and libs/*.jar) are extracted into BUILDDIR/classes, so kotlinc, javac and surefire see them;
 * 2. its res/ is copied to BUILDDIR/aar-res/NNN-name/res (the app's src/main/res to BUILDDIR/app-res/res),
 *    patched for Debian's aapt (v1):
 *    &lt;id name/&gt; -> &lt;item type="id"/&gt;, &lt;macro&gt; inlined, format= dropped from android: attrs,
 *    fraction &lt;dimen&gt; -> &lt;item format="fraction"&gt;, forward @id/ -> @+id/, res dirs -v30 and up
 *    dropped, framework attrs newer than API 29 (android:lStar) removed from declare-styleables;
 * 3. aapt package links app res + AAR res against framework-res.apk into BUILDDIR/resources.ap_,
 *    writes the app's R.java (and R.txt); a lean R.java per AAR package is written from the
 *    AAR's own R.txt with the final ids (all in BUILDDIR/generated-sources/r);
 * 4. BUILDDIR/test-classes/com/android/tools/test_config.properties tells Robolectric where they are;
 * 5. src/main/java is copied to BUILDDIR/main-src less the files and folders that build-left-out.txt
 *    names (the pom's source directory), and BuildConfig.java is written for the app's package.
 */
public class AndroidRes {
  static final String FRAMEWORK =
      System.getenv().getOrDefault("ANDROID_FRAMEWORK_RES", "/usr/share/android-framework-res/framework-res.apk");
  static final String AAPT = System.getenv().getOrDefault("AAPT", "aapt");

  public static void main(String[] args) throws Exception {
    Path base = Paths.get(args[0]).toAbsolutePath();
    Path out = Paths.get(args[1]).toAbsolutePath();
    String appPackage = args[2];
    long t0 = System.currentTimeMillis();
    int left = copySources(base, out.resolve("main-src"));

    List<Path> aars = orderedAars(base, out.resolve("aar"));
    Path classes = out.resolve("classes");
    Path resRoot = out.resolve("aar-res");
    deleteTree(resRoot);
    Files.createDirectories(classes);

    List<Path> resDirs = new ArrayList<>();
    Map<String, String> macros = new HashMap<>();
    Map<Path, Map<String, byte[]>> resFiles = new LinkedHashMap<>();
    Map<String, String> seenMetaInf = new HashMap<>();
    Map<String, Set<String>> librarySymbols = new TreeMap<>();
    int n = 0;
    for (Path aar : aars) {
      String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
      Map<String, byte[]> res = new TreeMap<>();
      String manifest = null;
      String symbols = "";
      try (ZipFile zip = new ZipFile(aar.toFile())) {
        for (ZipEntry e : Collections.list(zip.entries())) {
          String en = e.getName();
          if (e.isDirectory()) continue;
          if (en.equals("classes.jar") || (en.startsWith("libs/") && en.endsWith(".jar"))) {
            try (InputStream in = zip.getInputStream(e)) {
              extractJar(in, classes, name, seenMetaInf);
            }
          } else if (en.startsWith("res/")) {
            if (tooNew(en)) { dropped++; continue; }
            res.put(en.substring(4), zip.getInputStream(e).readAllBytes());
          } else if (en.equals("AndroidManifest.xml")) {
            manifest = new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8);
          } else if (en.equals("R.txt")) {
            symbols = new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8);
          }
        }
      }
      if (manifest != null && !symbols.isBlank()) {
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
        if (m.find() && !m.group(1).equals(appPackage)) {
          Set<String> keys = librarySymbols.computeIfAbsent(m.group(1), k -> new TreeSet<>());
          for (String line : symbols.split("\n")) {
            String[] f = line.trim().split(" ", 4);   // int attr name 0x7f.. | int[] styleable Name { .. }
            if (f.length >= 3) keys.add(f[0] + " " + f[1] + " " + f[2]);
          }
        }
      }
      if (!res.isEmpty()) {
        Path dir = resRoot.resolve(String.format("%03d-%s", n++, name)).resolve("res");
        resFiles.put(dir, res);
        resDirs.add(dir);
        for (Map.Entry<String, byte[]> f : res.entrySet()) {
          if (f.getKey().startsWith("values")) collectMacros(new String(f.getValue(), StandardCharsets.UTF_8), macros);
        }
      }
    }
    Set<String> known = frameworkResources();
    for (Map.Entry<Path, Map<String, byte[]>> d : resFiles.entrySet()) {
      for (Map.Entry<String, byte[]> f : d.getValue().entrySet()) {
        Path target = d.getKey().resolve(f.getKey());
        Files.createDirectories(target.getParent());
        byte[] bytes = f.getValue();
        if (f.getKey().endsWith(".xml")) {
          String text = new String(bytes, StandardCharsets.UTF_8);
          String fixed = patch(text, f.getKey().startsWith("values"), macros, known);
          if (!fixed.equals(text)) bytes = fixed.getBytes(StandardCharsets.UTF_8);
        }
        Files.write(target, bytes);
      }
    }

    Path gen = out.resolve("generated-sources/r");
    deleteTree(gen);
    Files.createDirectories(gen);
    Path apk = out.resolve("resources.ap_");
    Path manifest = base.resolve("src/main/AndroidManifest.xml");
    List<String> cmd = new ArrayList<>(List.of(AAPT, "package", "-f", "-m", "--auto-add-overlay",
        "-M", manifest.toString(), "-I", FRAMEWORK, "-J", gen.toString(), "-F", apk.toString()));
    Path appRes = base.resolve("src/main/res");
    if (Files.isDirectory(appRes)) {
      // the app's res goes through the same patches, first on aapt's -S list (highest priority)
      Path patched = out.resolve("app-res/res");
      deleteTree(patched.getParent());
      try (Stream<Path> files = Files.walk(appRes)) {
        List<Path> appFiles = files.filter(Files::isRegularFile).collect(Collectors.toList());
        for (Path f : appFiles) {
          String rel = appRes.relativize(f).toString().replace('\\', '/');
          if (rel.startsWith("values") && rel.endsWith(".xml")) collectMacros(Files.readString(f), macros);
        }
        for (Path f : appFiles) {
          String rel = appRes.relativize(f).toString().replace('\\', '/');
          if (tooNew("res/" + rel)) { dropped++; continue; }
          Path target = patched.resolve(rel);
          Files.createDirectories(target.getParent());
          byte[] bytes = Files.readAllBytes(f);
          if (rel.endsWith(".xml")) {
            bytes = patch(new String(bytes, StandardCharsets.UTF_8), rel.startsWith("values"), macros, known)
                .getBytes(StandardCharsets.UTF_8);
          }
          Files.write(target, bytes);
        }
      }
      cmd.addAll(List.of("-S", patched.toString()));
    }
    for (Path r : resDirs) cmd.addAll(List.of("-S", r.toString()));
    Path assets = base.resolve("src/main/assets");
    if (Files.isDirectory(assets)) cmd.addAll(List.of("-A", assets.toString()));
    cmd.addAll(List.of("--output-text-symbols", out.toString()));
    Files.writeString(out.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    String log = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    if (p.waitFor() != 0) {
      System.err.println(log);
      throw new IllegalStateException("aapt failed: " + String.join(" ", cmd));
    }

    int libFields = writeLibraryRs(gen, out.resolve("R.txt"), librarySymbols);
    Path buildConfig = gen.resolve(appPackage.replace('.', '/')).resolve("BuildConfig.java");
    Files.writeString(buildConfig, "/* Generated by tools/AndroidRes.java. */\npackage " + appPackage + ";\n\n"
        + "public final class BuildConfig {\n  public static final boolean DEBUG = false;\n"
        + "  public static final String APPLICATION_ID = \"" + appPackage + "\";\n"
        + "  public static final String BUILD_TYPE = \"release\";\n}\n");

    Path cfg = out.resolve("test-classes/com/android/tools/test_config.properties");
    Files.createDirectories(cfg.getParent());
    Files.writeString(cfg, "android_merged_manifest=" + manifest + "\n"
        + "android_resource_apk=" + apk + "\n"
        + "android_custom_package=" + appPackage + "\n");
    System.out.printf("AndroidRes: %d source files left out (build-left-out.txt), %d AARs, %d res dirs (%d files in -v30+ dirs dropped), R.java for app + %d library packages (%d fields), framework attrs removed %s, %s (%d ms)%n",
        left, aars.size(), resDirs.size(), dropped, librarySymbols.size(), libFields, REMOVED_ATTRS, apk, System.currentTimeMillis() - t0);
  }

  /** AARs in the order of pom.xml's generated block (dependents first = higher aapt priority), then the rest. */
  static List<Path> orderedAars(Path base, Path aarDir) throws IOException {
    List<Path> all;
    try (Stream<Path> s = Files.walk(aarDir)) {
      all = s.filter(f -> f.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
    }
    String pom = Files.readString(base.resolve("pom.xml"));
    Matcher m = Pattern.compile("<groupId>([^<]+)</groupId><artifactId>([^<]+)</artifactId><version>([^<]+)</version><type>aar</type>").matcher(pom);
    List<Path> ordered = new ArrayList<>();
    while (m.find()) {
      Path p = aarDir.resolve(m.group(1).replace('.', '/')).resolve(m.group(2)).resolve(m.group(3))
          .resolve(m.group(2) + "-" + m.group(3) + ".aar");
      if (all.contains(p) && !ordered.contains(p)) ordered.add(p);
    }
    for (Path p : all) if (!ordered.contains(p)) ordered.add(p);
    return ordered;
  }

  /** Copies src/main/java to dest, less each path (file, or folder ending in /) that build-left-out.txt lists. */
  static int copySources(Path base, Path dest) throws IOException {
    Path src = base.resolve("src/main/java");
    List<String> leftOut = new ArrayList<>();
    for (String line : Files.readAllLines(base.resolve("build-left-out.txt"))) {
      line = line.replaceFirst("#.*", "").trim();
      if (!line.isEmpty()) leftOut.add(line);
    }
    deleteTree(dest);
    int left = 0;
    try (Stream<Path> s = Files.walk(src)) {
      for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
        String rel = src.relativize(f).toString().replace('\\', '/');
        if (leftOut.stream().anyMatch(l -> l.endsWith("/") ? rel.startsWith(l) : rel.equals(l))) { left++; continue; }
        Path t = dest.resolve(rel);
        Files.createDirectories(t.getParent());
        Files.copy(f, t);
      }
    }
    return left;
  }

  static void extractJar(InputStream in, Path classes, String owner, Map<String, String> seen) throws IOException {
    ZipInputStream zin = new ZipInputStream(in);
    for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
      String en = e.getName();
      if (e.isDirectory() || en.equals("META-INF/MANIFEST.MF") || en.endsWith("module-info.class")) continue;
      if (en.startsWith("META-INF/")) {
        String prev = seen.put(en, owner);
        if (prev != null && !prev.equals(owner)) System.out.println("AndroidRes: WARNING " + en + " in " + prev + " and " + owner);
      }
      Path t = classes.resolve(en);
      Files.createDirectories(t.getParent());
      Files.copy(zin, t, StandardCopyOption.REPLACE_EXISTING);
    }
  }

  static final Pattern MACRO = Pattern.compile("<macro name=\"([^\"]+)\">(.*?)</macro>\\s*", Pattern.DOTALL);

  static void collectMacros(String text, Map<String, String> macros) {
    Matcher m = MACRO.matcher(text);
    while (m.find()) macros.put(m.group(1), m.group(2).trim());
  }

  /** Names of the framework's attrs, as "attr/name", from aapt's dump of framework-res.apk (API 29). */
  static Set<String> frameworkResources() throws IOException, InterruptedException {
    Process p = new ProcessBuilder(AAPT, "dump", "resources", FRAMEWORK).redirectErrorStream(true).start();
    Set<String> known = new HashSet<>();
    Matcher m = Pattern.compile("spec resource 0x[0-9a-f]+ android:(\\w+/\\w+)")
        .matcher(new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    while (m.find()) known.add(m.group(1));
    if (p.waitFor() != 0 || known.isEmpty()) throw new IllegalStateException("aapt dump resources " + FRAMEWORK + " failed");
    return known;
  }

  /** styleable -> framework attrs (newer than API 29) removed from it; R.java gets S_android_X aliased to S_X. */
  static final Map<String, Set<String>> REMOVED_ATTRS = new TreeMap<>();
  static final Pattern STYLEABLE = Pattern.compile("<declare-styleable name=\"([^\"]+)\">(.*?)</declare-styleable>", Pattern.DOTALL);
  static final Pattern ANDROID_ATTR = Pattern.compile("\\s*<attr name=\"android:(\\w+)\"\\s*/>");

  static String dropUnknownFrameworkAttrs(String text, Set<String> known) {
    Matcher m = STYLEABLE.matcher(text);
    StringBuilder sb = new StringBuilder();
    while (m.find()) {
      String name = m.group(1);
      Matcher a = ANDROID_ATTR.matcher(m.group(2));
      StringBuilder body = new StringBuilder();
      while (a.find()) {
        if (!known.contains("attr/" + a.group(1))) {
          REMOVED_ATTRS.computeIfAbsent(name, k -> new TreeSet<>()).add(a.group(1));
          a.appendReplacement(body, "");
        } else {
          a.appendReplacement(body, Matcher.quoteReplacement(a.group()));
        }
      }
      a.appendTail(body);
      m.appendReplacement(sb, Matcher.quoteReplacement("<declare-styleable name=\"" + name + "\">" + body + "</declare-styleable>"));
    }
    m.appendTail(sb);
    return sb.toString();
  }

  /**
   * One lean R.java per library package: the symbols of the AAR's own R.txt, with the final ids of
   * the app's R.txt (what AGP does). A styleable index of a removed framework attr
   * (S_android_lStar) is aliased to S_lStar. Symbols that no longer exist are skipped, with a note.
   */
  static int writeLibraryRs(Path gen, Path appSymbols, Map<String, Set<String>> libs) throws IOException {
    Map<String, String[]> fin = new HashMap<>();   // "int attr foo" -> {"int", "0x7f..."}
    for (String line : Files.readAllLines(appSymbols)) {
      String[] f = line.trim().split(" ", 4);
      if (f.length == 4) fin.put(f[0] + " " + f[1] + " " + f[2], new String[] {f[0], f[3]});
    }
    int fields = 0;
    List<String> missing = new ArrayList<>();
    for (Map.Entry<String, Set<String>> lib : libs.entrySet()) {
      Map<String, StringBuilder> byType = new TreeMap<>();
      for (String key : lib.getValue()) {
        String[] k = key.split(" ");
        String[] v = fin.get(key);
        if (v == null && k[1].equals("styleable") && k[2].contains("_android_")) {
          String s = k[2].substring(0, k[2].indexOf("_android_"));
          String attr = k[2].substring(k[2].indexOf("_android_") + 9);
          if (REMOVED_ATTRS.getOrDefault(s, Set.of()).contains(attr)) v = fin.get("int styleable " + s + "_" + attr);
        }
        if (v == null) { missing.add(lib.getKey() + ".R." + k[1] + "." + k[2]); continue; }
        String value = v[0].equals("int[]") ? "{ " + v[1].replaceAll("^\\{|\\}$", "").trim() + " }" : v[1];
        byType.computeIfAbsent(k[1], t -> new StringBuilder())
            .append("    public static final ").append(v[0]).append(' ').append(k[2]).append(" = ").append(value).append(";\n");
        fields++;
      }
      StringBuilder java = new StringBuilder("/* Generated by tools/AndroidRes.java from the AAR's R.txt and the app's final ids. */\n")
          .append("package ").append(lib.getKey()).append(";\n\npublic final class R {\n  private R() {}\n");
      for (Map.Entry<String, StringBuilder> t : byType.entrySet()) {
        java.append("  public static final class ").append(t.getKey()).append(" {\n    private ").append(t.getKey())
            .append("() {}\n").append(t.getValue()).append("  }\n");
      }
      java.append("}\n");
      Path file = gen.resolve(lib.getKey().replace('.', '/')).resolve("R.java");
      Files.createDirectories(file.getParent());
      Files.writeString(file, java.toString());
    }
    if (!missing.isEmpty()) {
      Files.write(appSymbols.resolveSibling("R-missing.txt"), missing);
      System.out.println("AndroidRes: " + missing.size() + " symbols of library R.txt files are not in the linked"
          + " resources (stale symbols of older dependency versions, or only in dropped -v30+ dirs): see "
          + appSymbols.resolveSibling("R-missing.txt"));
    }
    return fields;
  }

  static String patch(String text, boolean values, Map<String, String> macros, Set<String> known) {
    if (values) {
      text = dropUnknownFrameworkAttrs(text, known);
      // aapt2-only shorthand <id name="x"/> -> <item type="id" name="x"/>
      text = text.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
      text = text.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
      // aapt (v1) rejects a fraction in <dimen>; an <item format="fraction"> is the same value
      text = text.replaceAll("<dimen name=\"([^\"]+)\">([0-9.]+%p?)</dimen>",
          "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
      // aapt2-only <macro>: drop the definitions, references are inlined below
      text = MACRO.matcher(text).replaceAll("");
      // framework attrs may not be redefined with a format in aapt (v1)
      text = Pattern.compile("<attr ([^>]*?)format=\"[^\"]*\"\\s*([^>]*name=\"android:[^\"]+\"[^>]*)/>")
          .matcher(text).replaceAll("<attr $1$2/>");
      text = Pattern.compile("<attr ([^>]*name=\"android:[^\"]+\"[^>]*?)\\s*format=\"[^\"]*\"([^>]*)/>")
          .matcher(text).replaceAll("<attr $1$2/>");
    }
    if (!values) {
      // aapt (v1) rejects a forward @id/x reference to an id declared later in the same file
      text = text.replace("=\"@id/", "=\"@+id/");
    }
    if (text.contains("@macro/")) {
      for (int i = 0; i < 5 && text.contains("@macro/"); i++) {
        Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(text);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
          String v = macros.get(m.group(1));
          if (v == null) throw new IllegalStateException("unknown macro " + m.group(1));
          m.appendReplacement(sb, Matcher.quoteReplacement(v));
        }
        m.appendTail(sb);
        text = sb.toString();
      }
    }
    return text;
  }

  static int dropped;
  static final Pattern API_QUALIFIER = Pattern.compile("-v(\\d+)(?=[-/])");

  /** res/xxx-v30+/ : may use framework attrs/resources (API 30+) that aapt with framework-res 29 rejects. */
  static boolean tooNew(String entry) {
    String dir = entry.substring(4, entry.indexOf('/', 4) + 1);
    Matcher m = API_QUALIFIER.matcher(dir);
    return m.find() && Integer.parseInt(m.group(1)) > 29;
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
    }
  }
}
