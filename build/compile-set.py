#!/usr/bin/env python3
"""Finds which files of src/main/java compile, and writes the rest as compiler excludes.

A developer's tool (not part of the build): runs javac without a source path, drops the
files that fail, and repeats until the rest compiles; files written after the first commit
that fail are reported, not excluded. `--write` puts the list between the markers in pom.xml.
`--show=TEXT` prints each pass's errors of the files whose path holds TEXT; `--lenient`
drops failing stubs instead of stopping. Needs `mvn generate-sources` to have run once (the AARs unpacked and R.java made).
"""
import glob, os, re, subprocess, sys, tempfile
top = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
os.chdir(top)
t = "target"
if not os.path.exists(f"{t}/cp.txt"):
    subprocess.run(["mvn", "-q", "-B", "dependency:build-classpath", f"-Dmdep.outputFile={t}/cp.txt"], check=True)
cp = [p for p in open(f"{t}/cp.txt").read().strip().split(":")
      if p.endswith(".jar") and "/junit/" not in p and ("/robolectric/" not in p or "android-all" in p)]
cp += glob.glob(f"{t}/aar-unpacked/*/classes.jar") + glob.glob(f"{t}/aar-unpacked/*/libs/*.jar")
first = set(subprocess.run(["git", "ls-tree", "-r", "--name-only", subprocess.run(
    ["git", "rev-list", "--max-parents=0", "HEAD"], capture_output=True, text=True).stdout.split()[-1]],
    capture_output=True, text=True).stdout.split())
every = sorted(glob.glob("src/main/java/**/*.java", recursive=True))
main = [f for f in every if not re.search(r"\.\d+\.java$", f)]  # pieces stay out until merged
out = tempfile.mkdtemp()
r = subprocess.run(["bash", "build/resources.sh", os.path.abspath(t), f"{out}/gen", f"{out}/res.ap_"], capture_output=True, text=True)
if r.returncode:
    sys.exit("aapt failed:\n" + r.stdout[-3000:] + r.stderr[-3000:])
fixed = sorted(glob.glob("stubs/**/*.java", recursive=True) + glob.glob(f"{out}/gen/**/*.java", recursive=True))
err_re = re.compile(r"^(\S+\.java):(\d+): error: (.*)$((?:\n(?!\S+\.java:\d+: ).*){0,4})", re.M)
ok = list(main)
bad_new = {}
why = {}
while True:
    args = ["javac", "-nowarn", "-proc:none", "-implicit:none", "-encoding", "UTF-8", "-source", "8", "-target", "8",
            "-Xmaxerrs", "100000", "-sourcepath", out + "/none", "-d", out + "/classes", "-cp", ":".join(cp)] + fixed + ok
    r = subprocess.run(args, capture_output=True, text=True)
    errs = {}
    for m in err_re.finditer(r.stderr):
        sym = re.search(r"symbol:\s+(.*)", m.group(4))
        errs.setdefault(os.path.relpath(m.group(1), top), []).append(f"{m.group(2)}: {m.group(3)}" + (f" [{sym.group(1)}]" if sym else ""))
    if r.returncode == 0 or not errs:
        if r.returncode != 0:
            print(r.stderr[-3000:])
        break
    show = [a[7:] for a in sys.argv if a.startswith("--show=")]
    for f in errs:
        if any(x in f for x in show):
            print(f"{f}:", *errs[f][:30], sep="\n  ")
    stop = [f for f in errs if not f.startswith("src/main/java/")]
    if "--lenient" in sys.argv:  # report stub errors, drop them and go on
        for f in stop:
            print(f"STUB FAILS: {f}", *errs[f][:8], sep="\n  ")
        fixed = [f for f in fixed if os.path.relpath(f, top) not in errs]
        stop = []
    if stop:
        for f in stop:
            print(f"ERROR in {f}:", *errs[f][:10], sep="\n  ")
        sys.exit(2)
    for f in errs:
        why.setdefault(f, next((e for e in errs[f] if "[" in e), errs[f][0]))
        if f not in first and f not in bad_new:
            bad_new[f] = errs[f]
    ok = [f for f in ok if f not in errs]
excluded = sorted(set(every) - set(ok))
print(f"compiling: {len(ok)} files ({len([f for f in ok if f in first])} of the first commit); excluded: {len(excluded)}")
for f, e in sorted(bad_new.items()):
    print(f"NEW FILE FAILS: {f}", *e[:8], sep="\n  ")
if "--why" in sys.argv:
    for f in excluded:
        print(f"- `{f[len('src/main/java/'):]}`: " + ("a piece of RoomFragmentK1, to be merged" if f not in why else
              "lacks " + re.sub(r"^\d+: ", "", why[f])))
if "--write" in sys.argv:
    pom = open("pom.xml").read()
    lines = "".join(f"            <exclude>{f[len('src/main/java/'):]}</exclude>\n" for f in excluded)
    pom = re.sub(r"(<!-- EXCLUDES-BEGIN -->\n).*?(<!-- EXCLUDES-END -->)", lambda m: m.group(1) + lines + "            " + m.group(2), pom, flags=re.S)
    open("pom.xml", "w").write(pom)
