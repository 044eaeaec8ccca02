#!/usr/bin/env python3
"""Counts the uses of scrambled Compose names (build/compose-names.txt, one qualified name a line) left in
src/main/java outside comments: qualified uses plus simple-name uses in files that import the name.
Files named as duplicates in build/left-out.txt are not counted. Run from the project root; -v lists files."""
import os, re, sys, collections
names = [l.strip() for l in open("build/compose-names.txt") if l.strip()]
dups = {l.split()[0] for l in open("build/left-out.txt") if "# duplicate of" in l}
byfile = collections.Counter(); byname = collections.Counter()
pk = collections.defaultdict(set)
for n in names: pk[n.rsplit(".", 1)[0]].add(n)
for d, _, fs in os.walk("src/main/java"):
    for f in fs:
        p = os.path.join(d, f)
        if not f.endswith((".kt", ".java")) or p in dups: continue
        t = open(p, encoding="utf-8").read()
        t = re.sub(r"//[^\n]*", " ", re.sub(r"/\*.*?\*/", " ", t, flags=re.S))
        imps = set(re.findall(r"^import\s+([\w.]+)", t, re.M))
        body = re.sub(r"^import[^\n]*", "", t, flags=re.M)
        for p0 in set(re.findall(r"(?<![\w.])([a-z][\w.]*)\.[\w$]+", t)) & set(pk):
            for n in pk[p0]:
                k = len(re.findall(r"(?<![\w.$])" + re.escape(n) + r"(?![\w$])", body))
                if n in imps:
                    k += 1 + len(re.findall(r"(?<![\w.$])" + re.escape(n.rsplit(".", 1)[1]) + r"(?![\w$])", body))
                if k: byfile[p] += k; byname[n] += k
print(f"{sum(byname.values())} uses of {len(byname)} scrambled Compose names in {len(byfile)} files")
if "-v" in sys.argv:
    for n, c in byname.most_common(60): print(c, n)
