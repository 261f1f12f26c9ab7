#!/usr/bin/env python3
"""Compiles the app's resources with Debian's aapt, as the Maven build's generate-sources step.

Reads the AARs that maven-dependency-plugin copied into target/aars, and:
- puts each AAR's classes.jar (and libs/*.jar) into target/classes, where javac and surefire see them;
- copies each AAR's res, rewriting the forms that aapt 1 can't read (<id name=".."/> tags, framework attrs
  declared again with a format, and the android:lStar attribute that the API 29 framework lacks, kept under the
  field name android_lStar);
- pins every resource that the R.java files of src/main/java name to their numbers (values/public.xml),
  but attrs and anims: aapt 1 numbers attr as the first type (0x7f01), where those files have anim;
  every other resource is pinned too, so that no type takes a number that those files give another;
- links src/main/res, the libraries' res and the pins into target/aapt/resources.ap_ and writes the R classes
  of the app, of each library, and of each package whose R.java in src/main/java names an attr, anim or
  styleable (those stay out of the build: their other numbers are kept by the pins), and compiles them into
  target/classes;
- writes com/android/tools/test_config.properties, through which Robolectric loads that package.

Usage: resources.py <basedir> <builddir>
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.dorratec.remote"
UNPINNED = ("attr", "styleable")  # aapt 1 numbers these itself
UNKEPT = ("attr", "anim", "styleable")  # types whose numbers in src/main/java can't be kept
# Packages of the project whose R the tree imports but doesn't hold.
PROJECT_R_PACKAGES = ["com.dorratec.account"]

basedir, builddir = sys.argv[1], sys.argv[2]
src = os.path.join(basedir, "src/main/java")
manifest = os.path.join(basedir, "src/main/AndroidManifest.xml")
app_res = os.path.join(basedir, "src/main/res")
assets = os.path.join(basedir, "src/main/assets")
aars = os.path.join(builddir, "aars")
work = os.path.join(builddir, "aapt")
classes = os.path.join(builddir, "classes")
gen = os.path.join(builddir, "generated-sources/aapt")


def tree_r_files():
    """The R classes in src/main/java: {package: {(type, name): id}}, styleables as (type, name): None."""
    result = {}
    for path in glob.glob(os.path.join(src, "**/R.java"), recursive=True):
        text = open(path, encoding="utf-8").read()
        package = re.search(r"^package ([\w.]+);", text, re.M).group(1)
        entries, rtype = {}, None
        for line in text.splitlines():
            m = re.search(r"static final class (\w+)", line)
            if m:
                rtype = m.group(1)
                continue
            m = re.search(r"static int(\[\])? (\w+) = ", line)
            if m and rtype:
                value = re.search(r"= (-?(?:0x[0-9a-fA-F]+|\d+));", line)
                entries[(rtype, m.group(2))] = int(value.group(1), 0) if value and rtype != "styleable" else None
        result[package] = entries
    return result


def prepare_libraries():
    os.makedirs(classes, exist_ok=True)
    libres, packages = [], []
    for archive in sorted(glob.glob(os.path.join(aars, "*.aar"))):
        aar = archive[:-len(".aar")]
        name = os.path.basename(aar)
        version = "%d:%d" % (os.path.getsize(archive), os.path.getmtime(archive))
        stamp = os.path.join(classes, ".aar-" + name)
        if not os.path.exists(stamp) or open(stamp).read() != version:
            shutil.rmtree(aar, ignore_errors=True)
            with zipfile.ZipFile(archive) as z:
                z.extractall(aar)
            for jar in [os.path.join(aar, "classes.jar")] + glob.glob(os.path.join(aar, "libs/*.jar")):
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        z.extractall(classes, [n for n in z.namelist() if not n.startswith("META-INF/")])
            open(stamp, "w").write(version)
        res = os.path.join(aar, "res")
        if not os.path.isdir(res) or not os.listdir(res):
            continue
        copy = os.path.join(work, "libres", name)
        shutil.rmtree(copy, ignore_errors=True)
        shutil.copytree(res, copy)
        for values in glob.glob(os.path.join(copy, "values*/*.xml")):
            text = open(values, encoding="utf-8").read()
            fixed = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
            fixed = re.sub(r'<attr name="android:lStar"\s*/>', '<attr name="android_lStar" format="float"/>', fixed)
            fixed = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', fixed)
            if fixed != text:
                open(values, "w", encoding="utf-8").write(fixed)
        libres.append(copy)
        m = re.search(r'package="([\w.]+)"', open(os.path.join(aar, "AndroidManifest.xml"), encoding="utf-8").read())
        packages.append(m.group(1))
    return libres, packages


def aapt(res_dirs, extra_packages, out_dir, symbols=None):
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay",
           "-M", manifest, "-I", FRAMEWORK, "-J", out_dir, "-F", os.path.join(work, "resources.ap_")]
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    for d in res_dirs:
        cmd += ["-S", d]
    if extra_packages:
        cmd += ["--extra-packages", ":".join(extra_packages)]
    if symbols:
        cmd += ["--output-text-symbols", symbols]
    run = subprocess.run(cmd, capture_output=True, text=True)
    sys.stderr.write(run.stderr)
    return run


def dotted_names(res_dirs):
    """R field names to resource names, for the names with dots (styles): Base_CardView -> Base.CardView."""
    names = {}
    for d in res_dirs:
        for values in glob.glob(os.path.join(d, "values*/*.xml")):
            for name in re.findall(r'name="([\w.]+\.[\w.]+)"', open(values, encoding="utf-8").read()):
                names[name.replace(".", "_")] = name
    return names


# Type numbers: those of the R.java files in src/main/java, attr first as aapt 1 wants, then free numbers.
TYPE_IDS = {"attr": 0x01, "anim": 0x02, "array": 0x03, "animator": 0x04, "bool": 0x05, "color": 0x06, "dimen": 0x07,
            "drawable": 0x08, "font": 0x09, "id": 0x0a, "integer": 0x0b, "interpolator": 0x0c, "layout": 0x0d,
            "menu": 0x0e, "mipmap": 0x0f, "navigation": 0x10, "plurals": 0x11, "raw": 0x12, "string": 0x13,
            "style": 0x14, "transition": 0x15, "xml": 0x16}


def write_pins(tree, symbols_dir, res_dirs, skip=()):
    """public.xml numbering every resource but attrs: the tree's number where it names one, else a free one.
    The ids get an ids.xml beside it, as aapt 1 pins only declared ids; skip: names it can't pin (inline drawables)."""
    names = dotted_names(res_dirs)
    defined = []
    for line in open(os.path.join(symbols_dir, "R.txt"), encoding="utf-8"):
        parts = line.split()
        if parts[0] == "int" and parts[1] not in UNPINNED and (parts[1], parts[2]) not in skip:
            defined.append((parts[1], parts[2]))
    wanted = {}
    for entries in tree.values():
        for key, value in entries.items():
            if key[0] not in UNKEPT:
                wanted[key] = value
    pins, used = {}, set()
    for key in defined:
        if key in wanted:
            pins[key] = wanted[key]
            used.add(wanted[key])
    for rtype, name in defined:
        if (rtype, name) not in pins:
            value = 0x7f000000 | TYPE_IDS[rtype] << 16
            while value in used:
                value += 1
            pins[(rtype, name)] = value
            used.add(value)
    os.makedirs(os.path.join(work, "pins/values"), exist_ok=True)
    with open(os.path.join(work, "pins/values/public.xml"), "w", encoding="utf-8") as f:
        f.write("<resources>\n")
        for (rtype, name), value in sorted(pins.items(), key=lambda kv: kv[1]):
            f.write(f'  <public type="{rtype}" name="{names.get(name, name)}" id="0x{value:08x}"/>\n')
        f.write("</resources>\n")
    with open(os.path.join(work, "pins/values/ids.xml"), "w", encoding="utf-8") as f:
        f.write("<resources>\n")
        for rtype, name in defined:
            if rtype == "id":
                f.write(f'  <item type="id" name="{name}"/>\n')
        f.write("</resources>\n")
    return os.path.join(work, "pins")


def main():
    os.makedirs(work, exist_ok=True)
    tree = tree_r_files()
    libres, lib_packages = prepare_libraries()
    res_dirs = ([app_res] if os.path.isdir(app_res) else []) + libres
    first = os.path.join(work, "first")
    shutil.rmtree(first, ignore_errors=True)
    os.makedirs(first)
    if aapt(res_dirs, [], first, symbols=first).returncode:
        sys.exit(1)
    skip = set()
    for line in open(os.path.join(first, "R.txt"), encoding="utf-8"):
        parts = line.split()
        if parts[1] == "drawable" and re.search(r"_\d+$", parts[2]) and not any(
                glob.glob(os.path.join(d, "drawable*", parts[2] + ".*")) for d in res_dirs):
            skip.add(("drawable", parts[2]))
    pins = write_pins(tree, first, res_dirs, skip)
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    kept = {p for p, entries in tree.items() if not any(t in UNKEPT for t, _ in entries)}
    extra = [p for p in lib_packages + PROJECT_R_PACKAGES + list(tree) if p not in kept and p != APP_PACKAGE]
    if aapt([pins] + res_dirs, sorted(set(extra)), gen).returncode:
        sys.exit(1)
    sources = glob.glob(os.path.join(gen, "**/R.java"), recursive=True)
    subprocess.run(["javac", "--release", "17", "-d", classes] + sources, check=True)
    props = os.path.join(classes, "com/android/tools/test_config.properties")
    os.makedirs(os.path.dirname(props), exist_ok=True)
    with open(props, "w", encoding="utf-8") as f:
        f.write(f"android_resource_apk={os.path.join(work, 'resources.ap_')}\n")
        f.write(f"android_merged_manifest={manifest}\n")
        f.write(f"android_custom_package={APP_PACKAGE}\n")
        if os.path.isdir(assets):
            f.write(f"android_merged_assets={assets}\n")


main()
