#!/usr/bin/env python3
"""Shrinks or grows build/left-out.txt to what compiles: compiles the app module, adds every file that the
Kotlin or Java compiler reports an error in (with the first error as its reason), and repeats until the build
compiles. With --retry, first takes back every line whose reason is 'does not compile' or 'waits:' to try them again
(a 'waits:' file that still fails keeps its note).
Run from the project root."""
import re, shutil, subprocess, sys
LIST = "build/left-out.txt"
COPY = "build/app/target/src/"
def read():
    return [l.rstrip("\n") for l in open(LIST, encoding="utf-8")]
lines = read()
waits = {l.split()[0]: l for l in lines if "# waits" in l}
if "--retry" in sys.argv:
    lines = [l for l in lines if "does not compile" not in l and "# waits" not in l]
    open(LIST, "w", encoding="utf-8").write("".join(l + "\n" for l in lines))
err = re.compile(r"^\[ERROR\] (?:file://)?" + re.escape(__import__("os").path.abspath(COPY)) + r"/(\S+?\.(?:kt|java))\S*\s*(?:\(\d+, \d+\))?\s*(.*)$")
# a compiler crash names the file it was compiling
crash = re.compile(r"^(?:\[ERROR\] )?File being compiled: (?:file://)?" + re.escape(__import__("os").path.abspath(COPY)) + r"/(\S+?\.kt)()")
for round in range(1, 60):
    shutil.rmtree("build/app/target/classes", ignore_errors=True)  # no stale classes from an earlier round
    r = subprocess.run(["mvn", "-B", "-o", "compile"], capture_output=True, text=True)
    bad = {}
    for l in r.stdout.splitlines():
        m = err.match(l) or crash.match(l)
        if m and m.group(1) not in bad:
            bad[m.group(1)] = m.group(2)[:100].replace("#", "")
    print(f"round {round}: {len(bad)} files with errors", flush=True)
    if not bad:
        if r.returncode:
            print(r.stdout[-3000:]); sys.exit(1)
        break
    lines = read() + [waits.get(f"src/main/java/{f}", f"src/main/java/{f}  # does not compile: {why}") for f, why in sorted(bad.items())]
    open(LIST, "w", encoding="utf-8").write("".join(l + "\n" for l in lines))
