#!/usr/bin/env python3
"""Counts the scrambled Kotlin stdlib / kotlinx.coroutines names left in src/main/java.
Whole scrambled classes count every use; R8-merged facades that also hold other libraries' statics
(l0_2, CoroutineUtils, tm.a_2, bd.b_2, cf.a_2) count only their Kotlin/coroutines members.
Usage: python3 build/scrambled-kotlin.py [-v]   (-v: per name and file)."""
import os, re, sys, collections
ROOT = "src/main/java"
WHOLE = re.compile(r"^(an|bn|cn|dn|jn|xm|ym|mn|gq|hq|iq|jq|lq|intrinsics|continuations)\.|^kn\.(?!q_2$)|^rn\.(?!e0_2$|ComposableLambdaFactory$)"
                   r"|^coroutine\.core\.(i0_2|CoroutineScope|TaskScope|AsyncScope|f2_2|u0_2|j2_2|q1_2|d2_2|g0_2|s_2|buffered|ensureActive)$"
                   r"|^dq\.(?!l0_2$)|^coroutines\.(Continuation|ContinuationImpl|SuspendLambda|IoScope)$|^lambdas\.(LambdaBase|ArityLambda|Lambda)$"
                   r"|^lambda\.(LambdaBase|BaseLambda)$|^app\.analytics\.b_2$|^app\.coroutines\.(Continuation|impl\.ContinuationImpl|internal\.ContinuationImpl)$"
                   r"|^tm\.BuildersKt$|^gq\.|^enums\.EnumEntries$")
MEMBERS = {"coroutine.core.l0_2": "I1 x0 z0 H0 F0 i0 C1 C0 Y1 G0 e1 o0 P m w1 O r0", "dq.l0_2": "I1 x0 z0 H0 F0 i0 C1 C0 Y1 G0 e1 o0 P m w1 O r0",
           "coroutine.core.CoroutineUtils": "ensureActive wrapFlow distinctFlow distinct adaptFlow shareIn toHotFlow take takeFirst mapSource transformFlow collectOnMain flowOf combineStates",
           "coroutines.CoroutineUtils": "ensureActive", "tm.a_2": "W l r0", "bd.b_2": "B", "cf.a_2": "F"}
PK = r"(?:[a-z][a-z0-9]*(?:\.[a-z][a-z0-9]*)*)"
def scan():
    hits = collections.Counter(); where = collections.defaultdict(set)
    for d, _, fs in os.walk(ROOT):
        for f in fs:
            if not f.endswith((".java", ".kt")): continue
            p = os.path.join(d, f); s = open(p, encoding="utf-8").read()
            imps = dict((m.group(1).split(".")[-1], m.group(1)) for m in re.finditer(r"^import\s+([\w.]+)", s, re.M))
            for m in re.finditer(r"(?<![\w.$])(" + PK + r"\.[A-Za-z_]\w*)(?:\.([A-Za-z_]\w*))?", s):
                name, mem = m.group(1), m.group(2)
                if name.startswith(("kotlin.", "kotlinx.", "java.", "android")): continue
                if WHOLE.search(name) or (name in MEMBERS and mem in MEMBERS[name].split()):
                    k = name + ("." + mem if name in MEMBERS else ""); hits[k] += 1; where[k].add(p)
            for simple, full in imps.items():
                if full in MEMBERS:
                    for m in re.finditer(r"(?<![\w.$])" + re.escape(simple) + r"\.(\w+)", s):
                        if m.group(1) in MEMBERS[full].split():
                            k = full + "." + m.group(1); hits[k] += 1; where[k].add(p)
            # half-renamed stdlib names (kotlin.collections.q0, kotlin.coroutines.j_2), Unit.a, scrambled Kt-facade members
            for m in re.finditer(r"(?<![\w.])(kotlinx?\.[a-z.]+\.(?:[a-z][a-z0-9]*_2|q0))\b|(?<![\w.$])(Unit\.a|Reflection\.factory|(?:CollectionsKt|StringsKt|ArraysKt|MapsKt|SetsKt)\.(?:[A-Z]|[a-z]\d?)(?=\())(?![\w$])", s):
                k = m.group(1) or m.group(2); hits[k] += 1; where[k].add(p)
            for m in re.finditer(r"^import (app\.serialization\.(?:q_2|u_2))$", s, re.M):
                hits[m.group(1)] += 1; where[m.group(1)].add(p)
    return hits, where
if __name__ == "__main__":
    hits, where = scan()
    files = set().union(*where.values()) if where else set()
    print(f"{sum(hits.values())} uses of scrambled Kotlin/coroutines names in {len(files)} files")
    if "-v" in sys.argv:
        for k, n in hits.most_common(): print(f"{n:5d} {k}  " + " ".join(sorted(where[k])[:3]))
