#!/usr/bin/env python3
"""Build step run by Maven (generate-sources), after the AARs are unpacked into target/aars.

1. Copies src/main/java to target/src, less the files named in tools/excluded.txt.
2. Puts each AAR's classes.jar (and libs/*.jar) into target/classes, so both compilers and the
   tests see them.
3. Rewrites the AAR resources that Debian's old aapt rejects, then runs aapt once over the app's
   and the AARs' res/: R for the app and every library package, and the resource APK.
4. Writes Robolectric's com/android/tools/test_config.properties.
"""
import glob, os, re, shutil, subprocess, sys, zipfile

root = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else ".")
target = os.path.join(root, "target")
src, out_src = os.path.join(root, "src/main/java"), os.path.join(target, "src")
classes = os.path.join(target, "classes")
framework = "/usr/share/android-framework-res/framework-res.apk"


def excluded():
    pats = []
    with open(os.path.join(root, "tools/excluded.txt")) as f:
        for line in f:
            line = line.split("#", 1)[0].strip()
            if line:
                pats.append(line)
    return pats


def copy_sources():
    pats = excluded()
    rx = [re.compile("^" + re.escape(p).replace(r"\*\*", ".*").replace(r"\*", "[^/]*") + "(/.*)?$") for p in pats]
    keep = set()
    for d, _, files in os.walk(src):
        for n in files:
            rel = os.path.relpath(os.path.join(d, n), src)
            if not any(r.match(rel) for r in rx):
                keep.add(rel)
    for d, _, files in os.walk(out_src):
        for n in files:
            rel = os.path.relpath(os.path.join(d, n), out_src)
            if rel not in keep:
                os.remove(os.path.join(d, n))
    for rel in keep:
        a, b = os.path.join(src, rel), os.path.join(out_src, rel)
        if not os.path.exists(b) or os.path.getmtime(a) != os.path.getmtime(b):
            os.makedirs(os.path.dirname(b), exist_ok=True)
            shutil.copy2(a, b)


def copy_stubs():
    """stubs/ to target/stubs, less the data-binding runtime, which javac compiles first (pom.xml)."""
    stubs, out = os.path.join(root, "stubs"), os.path.join(target, "stubs")
    shutil.rmtree(out, ignore_errors=True)
    if os.path.isdir(stubs):
        shutil.copytree(stubs, out, ignore=lambda d, names: ["databinding"] if os.path.basename(d) == "androidx" else [])


def unzip_aars():
    """Unpacks each AAR that Maven copied into target/aar-files; the test AARs' classes.jar go to
    target/test-aars/<name>.jar for surefire."""
    for f in glob.glob(os.path.join(target, "aar-files", "*.aar")):
        d = os.path.join(target, "aars", os.path.basename(f)[:-4])
        if not os.path.isdir(d):
            with zipfile.ZipFile(f) as z:
                z.extractall(d)
    os.makedirs(os.path.join(target, "test-aars"), exist_ok=True)
    for f in glob.glob(os.path.join(target, "test-aar-files", "*.aar")):
        with zipfile.ZipFile(f) as z:
            with open(os.path.join(target, "test-aars", os.path.basename(f)[:-4] + ".jar"), "wb") as o:
                o.write(z.read("classes.jar"))


def aar_dirs():
    return sorted(d for d in glob.glob(os.path.join(target, "aars", "*")) if os.path.isdir(d))


def unpack_classes():
    os.makedirs(classes, exist_ok=True)
    for d in aar_dirs():
        stamp = os.path.join(d, ".unpacked")
        if os.path.exists(stamp):
            continue
        for jar in [os.path.join(d, "classes.jar")] + glob.glob(os.path.join(d, "libs", "*.jar")):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    for m in z.namelist():
                        if m.endswith((".class", ".kotlin_module")) or not m.startswith("META-INF/"):
                            z.extract(m, classes)
        open(stamp, "w").close()


def fix_styleables(text):
    def one(m):
        seen, body = set(), []
        for a in re.finditer(r"<attr\b[^>]*?(/>|>.*?</attr>)", re.sub(r"<!--.*?-->", "", m.group(2), flags=re.S), re.S):
            s = a.group(0)
            name = re.search(r'name="([^"]+)"', s).group(1)
            if name in seen:
                continue
            seen.add(name)
            if name.startswith("android:"):
                s = re.sub(r'\s+format="[^"]*"', "", s)
            body.append(s)
        return m.group(1) + "\n".join(body) + "</declare-styleable>"
    return re.sub(r"(<declare-styleable\b[^>]*[^/>]>)(.*?)</declare-styleable>", one, text, flags=re.S)


def rewrite_aar_res():
    for d in aar_dirs():
        stamp = os.path.join(d, ".rewritten")
        if os.path.exists(stamp) or not os.path.isdir(os.path.join(d, "res")):
            continue
        for f in glob.glob(os.path.join(d, "res", "**", "*.xml"), recursive=True):
            with open(f, encoding="utf-8") as h:
                t = h.read()
            n = re.sub(r"<id\s+name=", '<item type="id" name=', t)
            n = re.sub(r'(<item type="id" name="[^"]*")\s*/>', r"\1/>", n)
            n = n.replace('"@id/', '"@+id/')
            if "declare-styleable" in n:
                n = fix_styleables(n)
            if n != t:
                with open(f, "w", encoding="utf-8") as h:
                    h.write(n)
        open(stamp, "w").close()


def run_aapt():
    gen = os.path.join(target, "generated-sources", "r")
    os.makedirs(gen, exist_ok=True)
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-J", gen,
           "-M", os.path.join(root, "src/main/AndroidManifest.xml"),
           "-S", os.path.join(root, "src/main/res")]
    pkgs = ["com.common.frame"]  # the author's base library shares the app's resources
    for d in aar_dirs():
        if os.path.isdir(os.path.join(d, "res")):
            cmd += ["-S", os.path.join(d, "res")]
        man = os.path.join(d, "AndroidManifest.xml")
        if os.path.exists(man):
            m = re.search(r'package="([^"]+)"', open(man, encoding="utf-8").read())
            if m and m.group(1) not in pkgs:
                pkgs.append(m.group(1))
    if pkgs:
        cmd += ["--extra-packages", ":".join(pkgs)]
    assets = os.path.join(root, "src/main/assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    cmd += ["-I", framework, "-F", os.path.join(target, "resources.ap_")]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit(r.returncode)


def test_config():
    d = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\n" % os.path.join(root, "src/main/AndroidManifest.xml"))
        f.write("android_resource_apk=%s\n" % os.path.join(target, "resources.ap_"))
        f.write("android_custom_package=com.solvenia.tj\n")


copy_sources()
copy_stubs()
unzip_aars()
unpack_classes()
rewrite_aar_res()
run_aapt()
test_config()
