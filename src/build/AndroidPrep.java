import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import javax.tools.JavaCompiler;
import javax.tools.ToolProvider;

/**
 * Build helper run by Maven (exec-maven-plugin: `java AndroidPrep.java ...`, JDK 11+ source-file mode).
 * Initialize phase, given the AAR files (dependency:build-classpath -DincludeTypes=aar):
 *  0. copies src/main/java, minus checked-in Dagger module factories, to kapt's source folder;
 *  1. unzips each AAR and extracts its classes.jar and libs/*.jar into target/classes (so kotlinc, kapt,
 *     javac and surefire all see them; META-INF/services files are merged);
 *  2. runs Debian's aapt over the app's res/ plus every AAR's res/ into one resource APK, after removing what
 *     aapt 1 and its API 29 framework can't take (newer android: attrs and framework refs, aapt2's <id>);
 *     the app's R.java is hand-written: res/values/public.xml (or, if absent, one derived from R.java) pins its ids;
 *  3. writes and compiles an R class for each AAR package, holding that AAR's symbols (its R.txt)
 *     with the ids aapt gave them, so androidx code finds e.g. R.id.view_tree_lifecycle_owner;
 *  4. writes com/android/tools/test_config.properties for Robolectric (binary resources mode).
 * Skips 1-4 when its inputs are unchanged. Process-sources phase (--drop-duplicates): deletes kapt outputs
 * that are checked in, and kapt's source folder.
 */
public class AndroidPrep {
  static final Pattern PKG = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"");

  public static void main(String[] args) throws Exception {
    Map<String, String> o = new LinkedHashMap<>();
    for (int i = 0; i + 1 < args.length; i += 2) o.put(args[i].replaceFirst("^--", ""), args[i + 1]);
    if (o.containsKey("drop-duplicates")) {
      dropDuplicates(Paths.get(o.get("drop-duplicates")), Paths.get(o.get("sources")));
      if (o.containsKey("delete")) deleteTree(Paths.get(o.get("delete")));
      return;
    }
    // files not yet joined to the build (pom property build.exclude) are left out of both copies
    String notYet = o.getOrDefault("not-yet", "");
    if (o.containsKey("kapt-sources")) {
      kaptSources(Paths.get(o.get("sources")), Paths.get(o.get("kapt-sources")),
          Pattern.compile(o.get("kapt-exclude") + (notYet.isBlank() ? "" : "|" + notYet)));
    }
    if (o.containsKey("main-sources")) {
      kaptSources(Paths.get(o.get("sources")), Paths.get(o.get("main-sources")), Pattern.compile(notYet.isBlank() ? "(?!)" : notYet));
    }
    List<Path> aarFiles = new ArrayList<>();
    for (String s : new String(Files.readAllBytes(Paths.get(o.get("aar-list"))), StandardCharsets.UTF_8).trim().split(java.io.File.pathSeparator)) {
      if (!s.isBlank()) aarFiles.add(Paths.get(s.trim()));
    }
    Path classes = Paths.get(o.get("classes"));
    Path manifest = Paths.get(o.get("manifest")).toAbsolutePath();
    Path res = Paths.get(o.get("res")).toAbsolutePath();
    Path assets = o.containsKey("assets") ? Paths.get(o.get("assets")).toAbsolutePath() : null;
    Path work = Paths.get(o.get("work")).toAbsolutePath();
    Path apk = Paths.get(o.get("apk")).toAbsolutePath();
    Path testConfig = Paths.get(o.get("test-config"));
    String aapt = o.getOrDefault("aapt", "aapt");
    String framework = o.getOrDefault("framework", "/usr/share/android-framework-res/framework-res.apk");

    long t0 = System.currentTimeMillis();
    Files.createDirectories(classes);
    Files.createDirectories(work);

    // up to date? (same AAR list, manifest, res/ and assets/ files, helper source; outputs still there)
    StringBuilder stampText = new StringBuilder(String.join("\n", aarFiles.toString(), classes.toString(), framework));
    Path self = o.containsKey("self") ? Paths.get(o.get("self")) : null;
    for (Path root : new Path[] {manifest, res, assets, self}) {
      if (root == null || !Files.exists(root)) continue;
      try (Stream<Path> s = Files.walk(root)) {
        for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile).sorted()::iterator) {
          stampText.append('\n').append(f).append(' ').append(Files.size(f)).append(' ').append(Files.getLastModifiedTime(f).toMillis());
        }
      }
    }
    String stamp = Integer.toHexString(stampText.toString().hashCode()) + "-" + stampText.length();
    Path stampFile = work.resolve("stamp");
    if (Files.isRegularFile(stampFile) && stamp.equals(Files.readString(stampFile)) && Files.isRegularFile(apk)
        && Files.isRegularFile(testConfig) && Files.isDirectory(classes.resolve("androidx"))) {
      System.out.println("[AndroidPrep] AAR classes, resources.ap_ and R classes are up to date");
      return;
    }
    Files.deleteIfExists(stampFile);
    // 0. unzip each AAR (Maven's unpack goals know no 'aar' archiver) under work/aar/
    Path aarDir = work.resolve("aar");
    deleteTree(aarDir);
    List<Path> aars = new ArrayList<>();
    for (Path f : aarFiles) {
      Path v = f.getParent(), a = v.getParent();
      Path dest = aarDir.resolve(a.getParent().getFileName() + "." + a.getFileName() + "-" + v.getFileName());
      unzip(f, dest);
      aars.add(dest);
    }
    aars.sort(null);

    // 1. classes
    Map<String, StringBuilder> services = new TreeMap<>();
    int jars = 0;
    for (Path aar : aars) {
      List<Path> js = new ArrayList<>();
      if (Files.isRegularFile(aar.resolve("classes.jar"))) js.add(aar.resolve("classes.jar"));
      Path libs = aar.resolve("libs");
      if (Files.isDirectory(libs)) {
        try (Stream<Path> s = Files.list(libs)) {
          s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(js::add);
        }
      }
      for (Path jar : js) {
        extract(jar, classes, services);
        jars++;
      }
    }
    for (Map.Entry<String, StringBuilder> e : services.entrySet()) {
      Path f = classes.resolve(e.getKey());
      Files.createDirectories(f.getParent());
      Files.write(f, e.getValue().toString().getBytes(StandardCharsets.UTF_8));
    }

    // 2. resources: app first (wins), then the AARs
    frameworkResources = frameworkResources(aapt, framework);
    frameworkAttrs = new java.util.HashSet<>();
    for (String r : frameworkResources) if (r.startsWith("attr/")) frameworkAttrs.add(r.substring(5));
    // the app's own manifest and res/ get the same treatment (e.g. android:dataExtractionRules, targetCellWidth: API 31)
    Path aaptManifest = work.resolve("AndroidManifest.xml");
    Files.writeString(aaptManifest, sanitizeXml(Files.readString(manifest)));
    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "--auto-add-overlay", "--no-version-vectors",
        "-M", aaptManifest.toString(), "-I", framework, "-F", apk.toString(),
        "-J", work.resolve("aapt-r").toString(), "--output-text-symbols", work.toString(),
        "-S", sanitized(res, work.resolve("res").resolve("_app")).toString()));
    if (o.containsKey("r-java") && !Files.exists(res.resolve("values/public.xml"))) {
      Files.writeString(work.resolve("res/_app/values/public.xml"), publicXml(Paths.get(o.get("r-java")), res));
    }
    Files.createDirectories(work.resolve("aapt-r"));
    Map<String, Path> packages = new TreeMap<>(); // AAR package -> its R.txt
    for (Path aar : aars) {
      String pkg = packageOf(aar.resolve("AndroidManifest.xml"));
      Path r = aar.resolve("res");
      if (Files.isDirectory(r) && hasFiles(r)) {
        cmd.add("-S");
        cmd.add(sanitized(r, work.resolve("res").resolve(pkg)).toString());
      }
      Path rtxt = aar.resolve("R.txt");
      if (pkg != null && Files.isRegularFile(rtxt) && Files.size(rtxt) > 0) packages.put(pkg, rtxt);
    }
    if (assets != null && Files.isDirectory(assets)) {
      cmd.add("-A");
      cmd.add(assets.toString());
    }
    Files.createDirectories(apk.getParent());
    Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    String aaptOut = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    if (p.waitFor() != 0) {
      System.err.println(aaptOut);
      throw new IllegalStateException("aapt failed: " + String.join(" ", cmd));
    }

    // 3. R classes of the AAR packages, from each R.txt, with the ids aapt assigned
    Map<String, String> ids = new LinkedHashMap<>(); // "type name" -> value text (int or {array})
    for (String line : Files.readAllLines(work.resolve("R.txt"))) {
      String[] f = line.split(" ", 4);
      if (f.length == 4) ids.put(f[1] + " " + f[2], f[3]);
    }
    String appPackage = packageOf(manifest);
    Path gen = work.resolve("r-src");
    deleteTree(gen);
    List<String> sources = new ArrayList<>();
    int missing = 0;
    for (Map.Entry<String, Path> e : packages.entrySet()) {
      if (e.getKey().equals(appPackage)) continue;
      Map<String, StringBuilder> byType = new TreeMap<>();
      for (String line : Files.readAllLines(e.getValue())) {
        String[] f = line.split(" ", 4);
        if (f.length < 4) continue;
        String value = ids.get(f[1] + " " + f[2]);
        if (value == null && f[1].equals("styleable") && f[2].contains("_android_")) {
          value = ids.get("styleable " + f[2].replace("_android_", "_")); // e.g. ColorStateListItem_android_lStar -> _lStar
        }
        if (value == null) {
          missing++;
          value = f[0].equals("int[]") ? "{ }" : "0";
        }
        String javaValue = f[0].equals("int[]") ? "{ " + value.replaceAll("[{}]", "").trim() + " }" : value;
        byType.computeIfAbsent(f[1], k -> new StringBuilder())
            .append("    public static ").append(f[0]).append(' ').append(f[2]).append(" = ").append(javaValue).append(";\n");
      }
      StringBuilder src = new StringBuilder("package " + e.getKey() + ";\n\npublic final class R {\n");
      for (Map.Entry<String, StringBuilder> t : byType.entrySet()) {
        src.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
      }
      src.append("}\n");
      Path out = gen.resolve(e.getKey().replace('.', '/')).resolve("R.java");
      Files.createDirectories(out.getParent());
      Files.write(out, src.toString().getBytes(StandardCharsets.UTF_8));
      sources.add(out.toString());
    }
    if (!sources.isEmpty()) {
      JavaCompiler javac = ToolProvider.getSystemJavaCompiler();
      List<String> jargs = new ArrayList<>(List.of("-nowarn", "-encoding", "UTF-8", "--release", "8", "-d", classes.toString()));
      jargs.addAll(sources);
      if (javac.run(null, null, null, jargs.toArray(new String[0])) != 0) throw new IllegalStateException("javac of R classes failed");
    }

    // 4. Robolectric's build-system properties
    Files.createDirectories(testConfig.getParent());
    String props = "android_merged_manifest=" + manifest + "\n"
        + "android_resource_apk=" + apk + "\n"
        + "android_custom_package=" + appPackage + "\n";
    Files.write(testConfig, props.getBytes(StandardCharsets.UTF_8));
    Files.writeString(stampFile, stamp);
    System.out.printf("[AndroidPrep] %d AARs, %d jars into %s, %d R classes (%d symbols without id), %s in %d ms%n",
        aars.size(), jars, classes, sources.size(), missing, apk.getFileName(), System.currentTimeMillis() - t0);
  }

  /**
   * kapt's view of the sources: a copy of src/main/java without the checked-in Dagger module factories
   * (e.g. X_HiltModules_KeyModule_ProvideFactory.java). Dagger regenerates a factory for every @Provides of a
   * module it compiles, and kapt then fails with "duplicate class" if the checked-in one is among its inputs.
   * (Checked-in X_Factory / X_MembersInjector files need no such care: Dagger sees they exist and skips them.)
   */
  static void kaptSources(Path src, Path dest, Pattern exclude) throws IOException {
    deleteTree(dest);
    int n = 0, skipped = 0;
    try (Stream<Path> s = Files.walk(src)) {
      for (Path f : (Iterable<Path>) s::iterator) {
        if (!Files.isRegularFile(f)) continue;
        String rel = src.relativize(f).toString();
        if (exclude.matcher(rel).matches()) { skipped++; continue; }
        Path to = dest.resolve(rel);
        Files.createDirectories(to.getParent());
        Files.copy(f, to, StandardCopyOption.REPLACE_EXISTING);
        n++;
      }
    }
    System.out.printf("[AndroidPrep] kapt sources: %d files, %d checked-in module factories left out%n", n, skipped);
  }

  /** Deletes each generated source whose path also exists among the checked-in sources (the checked-in one wins). */
  static void dropDuplicates(Path generated, Path src) throws IOException {
    if (!Files.isDirectory(generated)) return;
    List<Path> dups = new ArrayList<>();
    try (Stream<Path> s = Files.walk(generated)) {
      s.filter(Files::isRegularFile).filter(f -> Files.exists(src.resolve(generated.relativize(f).toString()))).forEach(dups::add);
    }
    for (Path f : dups) Files.delete(f);
    System.out.printf("[AndroidPrep] dropped %d generated sources that are checked in: %s%n", dups.size(),
        dups.stream().map(f -> f.getFileName().toString()).collect(Collectors.joining(", ")));
  }

  static String packageOf(Path manifest) throws IOException {
    Matcher m = PKG.matcher(new String(Files.readAllBytes(manifest), StandardCharsets.UTF_8));
    return m.find() ? m.group(1) : null;
  }

  static boolean hasFiles(Path dir) throws IOException {
    try (Stream<Path> s = Files.walk(dir)) {
      return s.anyMatch(Files::isRegularFile);
    }
  }

  static java.util.Set<String> frameworkAttrs;
  static java.util.Set<String> frameworkResources;

  /** Names (type/name) of the resources the -I framework (API 29 for Debian's framework-res.apk) defines. */
  static java.util.Set<String> frameworkResources(String aapt, String framework) throws Exception {
    java.util.Set<String> names = new java.util.HashSet<>();
    Process p = new ProcessBuilder(aapt, "dump", "resources", framework).redirectErrorStream(true).start();
    Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]{8} android:([a-z]+/[A-Za-z0-9_.]+):");
    try (java.io.BufferedReader r = new java.io.BufferedReader(new java.io.InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
      for (String line; (line = r.readLine()) != null; ) {
        Matcher m = spec.matcher(line);
        if (m.find()) names.add(m.group(1));
      }
    }
    if (p.waitFor() != 0 || names.isEmpty()) throw new IllegalStateException("aapt dump resources " + framework + " failed");
    return names;
  }

  static final Pattern ATTR_DECL = Pattern.compile("<attr name=\"android:([A-Za-z0-9_]+)\"\\s*/>");
  static final Pattern STYLE_ITEM = Pattern.compile("<item name=\"android:([A-Za-z0-9_]+)\"[^>]*>[^<]*</item>");
  static final Pattern XML_ATTR = Pattern.compile("\\s+android:([A-Za-z0-9_]+)=\"[^\"]*\"");
  /** An XML attribute, or a style item, whose value refers to a framework resource (@android:dimen/x, ?android:attr/x). */
  static final Pattern REF_ATTR = Pattern.compile("\\s+[A-Za-z_:]+=\"[@?]android:(?:([a-z]+)/)?([A-Za-z0-9_.]+)\"");
  static final Pattern REF_ITEM = Pattern.compile("<([a-z-]+) name=\"[^\"]+\"[^>]*>\\s*[@?]android:(?:([a-z]+)/)?([A-Za-z0-9_.]+)\\s*</\\1>");

  /** Drops each match that refers to a framework resource the framework lacks. */
  static String dropUnknownRefs(String x, Pattern p) {
    Matcher m = p.matcher(x);
    StringBuilder out = new StringBuilder();
    while (m.find()) {
      int g = m.groupCount() - 1; // type and name are the last two groups
      String type = m.group(g) == null ? "attr" : m.group(g);
      boolean known = frameworkResources.contains(type + "/" + m.group(g + 1));
      m.appendReplacement(out, known ? Matcher.quoteReplacement(m.group()) : "");
    }
    m.appendTail(out);
    return out.toString();
  }

  /** Drops each match whose android attr the framework lacks. */
  static String dropUnknown(String x, Pattern p) {
    Matcher m = p.matcher(x);
    StringBuilder out = new StringBuilder();
    while (m.find()) m.appendReplacement(out, frameworkAttrs.contains(m.group(1)) ? Matcher.quoteReplacement(m.group()) : "");
    m.appendTail(out);
    return out.toString();
  }

  /**
   * res/values/public.xml derived from the hand-written R.java: pins every resource to the id R.java gives it.
   * Style fields use '_' where the resource name has '.', so style names are looked up in res/values*.
   */
  static String publicXml(Path rJava, Path res) throws IOException {
    Map<String, String> styles = new java.util.HashMap<>();
    try (Stream<Path> s = Files.walk(res)) {
      for (Path f : (Iterable<Path>) s.filter(x -> x.toString().endsWith(".xml") && x.getParent().getFileName().toString().startsWith("values"))::iterator) {
        Matcher m = Pattern.compile("<style\\s+name=\"([^\"]+)\"").matcher(Files.readString(f));
        while (m.find()) styles.put(m.group(1).replace('.', '_'), m.group(1));
      }
    }
    StringBuilder out = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
    String type = null;
    for (String line : Files.readAllLines(rJava)) {
      Matcher c = Pattern.compile("class\\s+(\\w+)\\s*\\{").matcher(line);
      if (c.find() && !c.group(1).equals("R")) type = c.group(1);
      Matcher f = Pattern.compile("int\\s+(\\w+)\\s*=\\s*(0x[0-9a-fA-F]+|\\d+)\\s*;").matcher(line);
      if (type != null && f.find()) {
        long id = f.group(2).startsWith("0x") ? Long.parseLong(f.group(2).substring(2), 16) : Long.parseLong(f.group(2));
        String name = type.equals("style") ? styles.getOrDefault(f.group(1), f.group(1)) : f.group(1);
        out.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\" />%n", type, name, id));
      }
    }
    return out.append("</resources>\n").toString();
  }

  static String sanitizeXml(String x) {
    return dropUnknownRefs(dropUnknownRefs(dropUnknown(dropUnknown(dropUnknown(x, ATTR_DECL), STYLE_ITEM), XML_ATTR), REF_ATTR), REF_ITEM)
        .replaceAll("<id name=", "<item type=\"id\" name=");
  }

  /**
   * Copy of an AAR's res/ in a form aapt 1 compiles against the API 29 framework: no android attrs newer
   * than it (lStar, clipToOutline, ...) nor references to its newer resources (@android:dimen/system_...), and aapt2's {@code <id name=..>} written as {@code <item type="id" ..>}.
   */
  static Path sanitized(Path res, Path dest) throws IOException {
    deleteTree(dest);
    try (Stream<Path> s = Files.walk(res)) {
      for (Path f : (Iterable<Path>) s::iterator) {
        Path rel = res.relativize(f);
        Path to = dest.resolve(rel.toString());
        if (Files.isDirectory(f)) {
          Files.createDirectories(to);
        } else if (f.toString().endsWith(".xml")) {
          Files.writeString(to, sanitizeXml(Files.readString(f)));
        } else {
          Files.copy(f, to, StandardCopyOption.REPLACE_EXISTING);
        }
      }
    }
    return dest;
  }

  static void extract(Path jar, Path dest, Map<String, StringBuilder> services) throws IOException {
    try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
      byte[] buf = new byte[65536];
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        String n = e.getName();
        if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA)")) continue;
        if (n.startsWith("META-INF/services/")) {
          services.computeIfAbsent(n, k -> new StringBuilder()).append(new String(in.readAllBytes(), StandardCharsets.UTF_8)).append('\n');
          continue;
        }
        Path to = dest.resolve(n).normalize();
        if (!to.startsWith(dest)) continue;
        Files.createDirectories(to.getParent());
        try (OutputStream out = Files.newOutputStream(to)) {
          for (int r; (r = in.read(buf)) > 0; ) out.write(buf, 0, r);
        }
      }
    }
  }

  static void unzip(Path zip, Path dest) throws IOException {
    try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        String n = e.getName();
        if (e.isDirectory() || n.startsWith("jni/") || n.endsWith(".so") || n.equals("lint.jar")) continue;
        Path to = dest.resolve(n).normalize();
        if (!to.startsWith(dest)) continue;
        Files.createDirectories(to.getParent());
        Files.copy(in, to, StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  static void deleteTree(Path dir) throws IOException {
    if (!Files.exists(dir)) return;
    try (Stream<Path> s = Files.walk(dir)) {
      for (Path f : s.sorted((a, b) -> b.compareTo(a)).collect(Collectors.toList())) Files.delete(f);
    }
  }
}
