#!/usr/bin/env python3
"""Build step run by Maven before compiling (see pom.xml, phase generate-sources).

1. Unpacks each library AAR that maven-dependency-plugin copied to target/aars: its classes.jar and
   libs/*.jar go into target/lib-classes, and from there into target/classes at each
   build (Maven puts no AAR on a class path).
2. Gives Debian's aapt the app's res/ and every library's res/, writes resources.ap_ for Robolectric and
   the R classes (app packages and every library package), and compiles those R classes into
   target/lib-classes.
3. Copies src/main/java and stubs/src/main/java to target/src-main, leaving out the files that
   build-excludes.txt names and the committed R.java of each package whose R aapt now writes.
4. Writes com/android/tools/test_config.properties for Robolectric.
"""
import hashlib
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
AARS = os.path.join(TARGET, "aars")
CLASSES = os.path.join(TARGET, "classes")
LIB_CLASSES = os.path.join(TARGET, "lib-classes")
LIBRES = os.path.join(TARGET, "aar-res")
GEN_R = os.path.join(TARGET, "generated-r")
SRC_OUT = os.path.join(TARGET, "src-main")
MANIFEST = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")
RES = os.path.join(ROOT, "src", "main", "res")
ASSETS = os.path.join(ROOT, "src", "main", "assets")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "ru.bravania.app"
# Resource qualifiers newer than the framework-res.apk that aapt links against (Android 10, API 29).
NEWER_API = re.compile(r"-v(3\d)(?:$|-)")


def read_list(name):
    path = os.path.join(ROOT, name)
    if not os.path.exists(path):
        return []
    out = []
    for line in open(path, encoding="utf-8"):
        line = line.strip()
        if line and not line.startswith("#"):
            out.append(line.split()[0])
    return out


def unpack_aars():
    stamp = os.path.join(TARGET, "aars.stamp")
    names = sorted(f for f in os.listdir(AARS) if f.endswith(".aar"))
    key = hashlib.sha1("\n".join(names).encode()).hexdigest()
    libs = []
    for name in names:
        with zipfile.ZipFile(os.path.join(AARS, name)) as aar:
            manifest = aar.read("AndroidManifest.xml").decode("utf-8", "replace")
            package = re.search(r'package="([^"]+)"', manifest).group(1)
            has_r = "R.txt" in aar.namelist() and aar.read("R.txt").strip() != b""
            has_res = any(n.startswith("res/") and not n.endswith("/") for n in aar.namelist())
            libs.append((name, package, has_r, has_res))
    if os.path.exists(stamp) and open(stamp).read() == key:
        return libs
    if os.path.exists(os.path.join(TARGET, "aapt.stamp")):
        os.remove(os.path.join(TARGET, "aapt.stamp"))
    shutil.rmtree(LIBRES, ignore_errors=True)
    shutil.rmtree(LIB_CLASSES, ignore_errors=True)
    os.makedirs(LIB_CLASSES)
    for name, package, has_r, has_res in libs:
        with zipfile.ZipFile(os.path.join(AARS, name)) as aar:
            jars = [n for n in aar.namelist() if n == "classes.jar" or (n.startswith("libs/") and n.endswith(".jar"))]
            for jar in jars:
                extract_jar(aar.read(jar))
            if has_res:
                resdir = os.path.join(LIBRES, name[:-4], "res")
                macros = {}
                for entry in aar.namelist():
                    if entry.startswith("res/values") and entry.endswith(".xml"):
                        text = aar.read(entry).decode("utf-8")
                        macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))
                for entry in aar.namelist():
                    if not entry.startswith("res/") or entry.endswith("/"):
                        continue
                    folder = entry.split("/")[1]
                    if NEWER_API.search(folder):
                        continue
                    data = aar.read(entry)
                    if entry.endswith(".xml"):
                        data = rewrite_res(data, macros)
                        if not folder.startswith("values"):
                            # aapt 1 takes no reference to an id that the file declares further down.
                            data = data.replace(b'="@id/', b'="@+id/')
                    out = os.path.join(resdir, *entry.split("/")[1:])
                    os.makedirs(os.path.dirname(out), exist_ok=True)
                    with open(out, "wb") as f:
                        f.write(data)
    open(stamp, "w").write(key)
    return libs


def extract_jar(data):
    import io
    with zipfile.ZipFile(io.BytesIO(data)) as jar:
        for entry in jar.namelist():
            if entry.endswith("/") or entry.endswith("module-info.class"):
                continue
            if entry.startswith("META-INF/") and not entry.endswith(".kotlin_module") \
                    and not entry.startswith("META-INF/services/"):
                continue
            out = os.path.join(LIB_CLASSES, entry)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, "wb") as f:
                f.write(jar.read(entry))


def rewrite_res(data, macros):
    """Rewrites that aapt 1 needs: aapt2's macros replaced by their values, no format on a platform
    attribute, a fraction dimen as an item, <id name=".."/> as an item, and no android:lStar."""
    text = data.decode("utf-8")
    text = re.sub(r'<macro name="[^"]+">[^<]*</macro>', "", text)
    for _ in range(5):
        if "@macro/" not in text:
            break
        text = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
    text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', text)
    text = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen">\2</item>', text)
    text = re.sub(r"<id\s+name=", '<item type="id" name=', text)
    text = "\n".join(l for l in text.split("\n") if "android:lStar" not in l)
    return text.encode("utf-8")


def app_r_packages():
    """App packages whose R aapt writes: those listed in tools/r-packages.txt."""
    return read_list("tools/r-packages.txt")


def stage_app_res():
    """aapt 1 knows no navigation resources: the graphs go in as xml, and R gets a navigation class
    with the same ids (see add_navigation_class); NavInflater reads any xml resource."""
    staged = os.path.join(TARGET, "app-res")
    shutil.rmtree(staged, ignore_errors=True)
    for top, _, files in os.walk(RES):
        rel = os.path.relpath(top, RES)
        folder = rel.split(os.sep)[0]
        out_dir = os.path.join(staged, "xml" + folder[len("navigation"):] if folder.startswith("navigation") else rel)
        os.makedirs(out_dir, exist_ok=True)
        for f in files:
            data = open(os.path.join(top, f), "rb").read()
            if f.endswith(".xml"):
                data = data.replace(b"@navigation/", b"@xml/")
            open(os.path.join(out_dir, f), "wb").write(data)
    graphs = sorted(f[:-4] for f in os.listdir(os.path.join(RES, "navigation"))) if os.path.isdir(os.path.join(RES, "navigation")) else []
    return staged, graphs


def add_navigation_class(graphs):
    if not graphs:
        return
    for top, _, files in os.walk(GEN_R):
        if "R.java" not in files:
            continue
        path = os.path.join(top, "R.java")
        text = open(path).read()
        fields = "".join(f"        public static int {g} = xml.{g};\n" for g in graphs)
        text = text.replace("public final class R {", "public final class R {\n    public static final class navigation {\n" + fields + "    }", 1)
        open(path, "w").write(text)


def add_lstar_alias():
    """aapt 1 links against Android 10, which has no android:lStar (rewrite_res drops it), but the
    libraries read R.styleable.ColorStateListItem_android_lStar: it names the app:lStar index."""
    for top, _, files in os.walk(GEN_R):
        if "R.java" not in files:
            continue
        path = os.path.join(top, "R.java")
        text = open(path).read()
        if "int ColorStateListItem_lStar" in text and "ColorStateListItem_android_lStar" not in text:
            text = text.replace("public static final class styleable {",
                                "public static final class styleable {\n        public static int ColorStateListItem_android_lStar = styleable.ColorStateListItem_lStar;", 1)
            open(path, "w").write(text)


def run_aapt(libs):
    res_dirs = []
    graphs = []
    if os.path.isdir(RES):
        staged, graphs = stage_app_res()
        res_dirs.append(staged)
    lib_packages = []
    for name, package, has_r, has_res in libs:
        if has_res and os.path.isdir(os.path.join(LIBRES, name[:-4], "res")):
            res_dirs.append(os.path.join(LIBRES, name[:-4], "res"))
        if has_r or has_res:
            lib_packages.append(package)
    app_packages = app_r_packages()
    packages = list(dict.fromkeys(app_packages + lib_packages))
    key_parts = [open(MANIFEST, "rb").read() if os.path.exists(MANIFEST) else b""] + [p.encode() for p in packages]
    for d in res_dirs[:1] if os.path.isdir(RES) else []:
        for top, _, files in os.walk(d):
            for f in sorted(files):
                p = os.path.join(top, f)
                key_parts.append(p.encode() + open(p, "rb").read())
    key = hashlib.sha1(b"\0".join(key_parts) + "|".join(res_dirs).encode()).hexdigest()
    stamp = os.path.join(TARGET, "aapt.stamp")
    apk = os.path.join(TARGET, "resources.ap_")
    if os.path.exists(stamp) and open(stamp).read() == key and os.path.exists(apk):
        return app_packages
    shutil.rmtree(GEN_R, ignore_errors=True)
    os.makedirs(GEN_R)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--non-constant-id", "--no-version-vectors",
           "-M", MANIFEST, "-I", FRAMEWORK, "-J", GEN_R, "-F", apk,
           "--custom-package", packages[0]]
    if len(packages) > 1:
        cmd += ["--extra-packages", ":".join(packages[1:])]
    if os.path.isdir(ASSETS):
        cmd += ["-A", ASSETS]
    for d in res_dirs:
        cmd += ["-S", d]
    proc = subprocess.run(cmd, capture_output=True, text=True)
    if proc.returncode != 0:
        sys.stderr.write(proc.stdout + proc.stderr)
        sys.exit("aapt failed")
    add_navigation_class(graphs)
    add_lstar_alias()
    sources = [os.path.join(t, f) for t, _, fs in os.walk(GEN_R) for f in fs if f.endswith(".java")]
    argfile = os.path.join(TARGET, "r-sources.txt")
    open(argfile, "w").write("\n".join(sources))
    subprocess.run(["javac", "-nowarn", "-d", LIB_CLASSES, "-J-Xmx2g", "@" + argfile], check=True)
    open(stamp, "w").write(key)
    return app_packages


def copy_sources(r_packages):
    excluded = set(read_list("build-excludes.txt"))
    shutil.rmtree(SRC_OUT, ignore_errors=True)
    r_dirs = {p.replace(".", "/") for p in r_packages}
    count = 0
    for base in (os.path.join(ROOT, "src", "main", "java"), os.path.join(ROOT, "stubs", "src", "main", "java")):
        if not os.path.isdir(base):
            continue
        for top, _, files in os.walk(base):
            for f in files:
                if not (f.endswith(".kt") or f.endswith(".java")):
                    continue
                src = os.path.join(top, f)
                rel = os.path.relpath(src, ROOT)
                pkg_rel = os.path.relpath(top, base)
                if rel in excluded or (f == "R.java" and pkg_rel in r_dirs):
                    continue
                out = os.path.join(SRC_OUT, os.path.relpath(src, base))
                os.makedirs(os.path.dirname(out), exist_ok=True)
                shutil.copyfile(src, out)
                count += 1
    print(f"prepare: {count} source files in the build, {len(excluded)} left out by build-excludes.txt")


def write_test_config():
    folder = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "test_config.properties"), "w") as f:
        f.write(f"android_merged_manifest={MANIFEST}\n")
        f.write(f"android_resource_apk={os.path.join(TARGET, 'resources.ap_')}\n")
        if os.path.isdir(ASSETS):
            f.write(f"android_merged_assets={ASSETS}\n")
        f.write(f"android_custom_package={APP_PACKAGE}\n")


def fresh_classes():
    """target/classes starts each build as a copy of the libraries' classes alone, so no class of
    a file that has since left the build stays on the class path."""
    shutil.rmtree(CLASSES, ignore_errors=True)
    subprocess.run(["cp", "-a", LIB_CLASSES, CLASSES], check=True)


def main():
    libs = unpack_aars()
    r_packages = run_aapt(libs)
    fresh_classes()
    copy_sources(r_packages)
    write_test_config()


if __name__ == "__main__":
    main()
