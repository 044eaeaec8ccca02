#!/usr/bin/env python3
"""Mends scrambled Kotlin stdlib / kotlinx.coroutines names in src/main/java in place (issue 5).
Usage: python3 build/kotlin-names.py [files...]   (no args: whole tree). Prints what it left for hand-fixing."""
import os, re, sys
ROOT = "src/main/java"
CONT = "kotlin.coroutines.Continuation"
CIMPL = "kotlin.coroutines.jvm.internal.ContinuationImpl"
SLAM = "kotlin.coroutines.jvm.internal.SuspendLambda"
SING = "kotlin.coroutines.intrinsics.CoroutineSingletons"
LAMB = "kotlin.jvm.internal.Lambda"
SCOPE = "kotlinx.coroutines.CoroutineScope"
# scrambled class -> real class (whole class)
CLASSES = {}
for n in "an.c_2 an.Continuation coroutines.Continuation app.coroutines.Continuation continuations.Continuation".split(): CLASSES[n] = CONT
for n in "cn.c_2 cn.ContinuationImpl continuations.ContinuationImpl app.coroutines.impl.ContinuationImpl app.coroutines.internal.ContinuationImpl coroutines.ContinuationImpl".split(): CLASSES[n] = CIMPL
for n in "cn.i_2 cn.SuspendLambda continuations.SuspendLambda coroutines.SuspendLambda".split(): CLASSES[n] = SLAM
CLASSES["cn.BaseContinuationImpl"] = "kotlin.coroutines.jvm.internal.BaseContinuationImpl"
for n in "bn.a_2 bn.CoroutineSingletons intrinsics.CoroutineSingletons".split(): CLASSES[n] = SING
for n in "kn.r_2 kn.Lambda kn.LambdaBase lambdas.LambdaBase lambda.LambdaBase lambda.BaseLambda lambdas.ArityLambda lambdas.Lambda jvmsupport.LambdaBase".split(): CLASSES[n] = LAMB
for n in "coroutine.core.i0_2 dq.i0_2 coroutine.core.CoroutineScope coroutine.core.TaskScope".split(): CLASSES[n] = SCOPE
CLASSES["coroutine.core.AsyncScope"] = "kotlinx.coroutines.CoroutineDispatcher"
for n in "dn.a_2 dn.EnumEntries enums.EnumEntries".split(): CLASSES[n] = "kotlin.enums.EnumEntries"
for n in "gq.i_2 gq.Flow app.flow.core.Flow2".split(): CLASSES[n] = "kotlinx.coroutines.flow.Flow"
for n in "gq.j_2 gq.FlowCollector".split(): CLASSES[n] = "kotlinx.coroutines.flow.FlowCollector"
CLASSES.update({
    "jn.l_2": "kotlin.jvm.functions.Function3", "jn.m_2": "kotlin.jvm.functions.Function4",
    "jn.Function3": "kotlin.jvm.functions.Function3", "jn.Function4": "kotlin.jvm.functions.Function4",
    "jn.Function5": "kotlin.jvm.functions.Function5", "functions.Action": "kotlin.jvm.functions.Function3",
    "kn.i0_2": "kotlin.jvm.internal.Ref.ObjectRef", "kn.j0_2": "kotlin.jvm.internal.Reflection",
    "kn.Reflection": "kotlin.jvm.internal.Reflection", "rn.t_2": "kotlin.reflect.KProperty",
    "rn.KClass": "kotlin.reflect.KClass", "xm.o_2": "kotlin.NoWhenBranchMatchedException", "xm.k_2": "kotlin.Lazy",
    "mn.c_2": "kotlin.math.MathKt", "lq.a_2": "kotlinx.coroutines.sync.Mutex", "lq.d_2": "kotlinx.coroutines.sync.MutexImpl",
    "ym.b_2": "kotlin.collections.builders.ListBuilder", "dq.k0_2": "kotlinx.coroutines.CoroutineStart", "gq.z1_2": "kotlinx.coroutines.flow.SharingStarted",
    "gq.q1_2": "kotlinx.coroutines.flow.ReadonlyStateFlow", "gq.j2_2": "kotlinx.coroutines.flow.StateFlowImpl",
    "gq.v1_2": "kotlinx.coroutines.flow.MutableSharedFlow", "gq.w1_2": "kotlinx.coroutines.flow.SharedFlowKt", "fq.h_2": "kotlinx.coroutines.channels.BufferOverflow",
    "coroutine.core.f2_2": "kotlinx.coroutines.Dispatchers", "dq.f2_2": "kotlinx.coroutines.Dispatchers",
    "coroutine.core.u0_2": "kotlinx.coroutines.Dispatchers", "dq.u0_2": "kotlinx.coroutines.Dispatchers",
    "tm.BuildersKt": "kotlinx.coroutines.BuildersKt",
    "jn.o_2": "kotlin.jvm.functions.Function6", "jn.p_2": "kotlin.jvm.functions.Function7", "xm.e_2": "kotlin.Function",
    "jn.y1_2": "kotlinx.coroutines.Job", "coroutine.core.j2_2": "kotlinx.coroutines.Job", "dq.j2_2": "kotlinx.coroutines.Job",
    "xm.w_2": "kotlin.Triple", "xm.n_2": "kotlin.LazyThreadSafetyMode", "rn.y_2": "kotlin.reflect.KVariance",
    "kn.e0_2": "kotlin.jvm.internal.Ref.BooleanRef", "kn.f0_2": "kotlin.jvm.internal.Ref.FloatRef",
    "kn.g0_2": "kotlin.jvm.internal.Ref.IntRef", "kn.h0_2": "kotlin.jvm.internal.Ref.LongRef",
    "suspending.ContinuationImpl": CIMPL, "coroutinejvm.ContinuationImpl": CIMPL, "coroutinejvm.SuspendLambda": SLAM,
    "jvminternal.Lambda": LAMB, "kotlinresult.ResultKt": "kotlin.ResultKt", "flow.FlowCollector": "kotlinx.coroutines.flow.FlowCollector",
    "flows.FlowCollector": "kotlinx.coroutines.flow.FlowCollector", "markers.CoroutineSingletons": SING, "coroutineintrinsics.CoroutineSingletons": SING,
    "kotlinenums.EnumEntries": "kotlin.enums.EnumEntries", "app.enums.EnumEntries": "kotlin.enums.EnumEntries", "enumentries.EnumEntriesKt": "kotlin.enums.EnumEntriesKt",
    "coroutinescore.CancellableContinuation": "kotlinx.coroutines.CancellableContinuation", "coroutinescore.CancellableContinuationImpl": "kotlinx.coroutines.CancellableContinuationImpl",
    "continuation.Continuation": CONT, "sync.Mutex": "kotlinx.coroutines.sync.Mutex", "app.sync.Mutex": "kotlinx.coroutines.sync.Mutex",
    "runtime.ReflectionFactory": "kotlin.jvm.internal.Reflection", "jvmsupport.ReflectionFactory": "kotlin.jvm.internal.Reflection",
    "app.runtime.ReflectionFactory": "kotlin.jvm.internal.Reflection", "app.core2.ReflectionFactory": "kotlin.jvm.internal.Reflection",
    "reflection.KDeclarationContainer": "kotlin.reflect.KDeclarationContainer", "lambdas.FunctionReference": "kotlin.jvm.internal.FunctionReference",
    "kotlinbase.Result": "kotlin.Result", "kotlinbase.NoWhenBranchMatchedException": "kotlin.NoWhenBranchMatchedException",
    "exceptions.NoWhenBranchMatchedException": "kotlin.NoWhenBranchMatchedException", "builders.BuildersKt": "kotlinx.coroutines.BuildersKt",
    "app.core.FunctionBase": "kotlin.jvm.internal.FunctionBase",
})
# static members on whole classes: (java replacement, kotlin replacement); text after the class name
STATIC = {
    "kotlin.jvm.internal.Reflection": [(r"\.a\.b\(", ".getOrCreateKotlinClass(", None), (r"\.(?:factory|INSTANCE|instance|FACTORY)\.(?:getOrCreateKotlinClass|getKotlinClass|kotlinClass|b)\(", ".getOrCreateKotlinClass(", None)],
    "kotlin.math.MathKt": [(r"\.a\(", ".roundToInt(", None), (r"\.b\(", ".roundToInt(", None)],
    "kotlinx.coroutines.Dispatchers": [],  # per scrambled class below
    "kotlinx.coroutines.flow.SharingStarted": [(r"\.a(?![\w(])", ".Companion.getEagerly()", ".Eagerly"), (r"\.b(?![\w(])", ".Companion.getLazily()", ".Lazily")],
}
DISPATCH = {"coroutine.core.f2_2": {"e": "IO"}, "dq.f2_2": {"e": "IO"}, "coroutine.core.u0_2": {"a": "Default", "b": "IO"}, "dq.u0_2": {"a": "Default", "b": "IO"}}
# members of R8-merged facades: member -> (java class, java method, kotlin form) ; kotlin form: ('ext', name, import) or ('fun', name, import)
FLOW = "kotlinx.coroutines.flow.FlowKt"; JOB = "kotlinx.coroutines.JobKt"
L0 = {
    "I1": (FLOW, "distinctUntilChanged", ("ext", "distinctUntilChanged", "kotlinx.coroutines.flow.distinctUntilChanged")),
    "x0": (JOB, "ensureActive", ("ext", "ensureActive", "kotlinx.coroutines.ensureActive")),
    "z0": (FLOW, "filterNotNull", ("ext", "filterNotNull", "kotlinx.coroutines.flow.filterNotNull")),
    "H0": (FLOW, "flowOn", ("ext", "flowOn", "kotlinx.coroutines.flow.flowOn")),
    "F0": (FLOW, "combine", ("fun", "combine", "kotlinx.coroutines.flow.combine")),
    "i0": (FLOW, "combine", ("fun", "combine", "kotlinx.coroutines.flow.combine")),
    "C1": (FLOW, "stateIn", ("ext", "stateIn", "kotlinx.coroutines.flow.stateIn")),
    "w1": (FLOW, "shareIn", ("ext", "shareIn", "kotlinx.coroutines.flow.shareIn")),
    "C0": (FLOW, "first", ("ext", "first", "kotlinx.coroutines.flow.first")),
    "Y1": (FLOW, "transformLatest", ("ext", "transformLatest", "kotlinx.coroutines.flow.transformLatest")),
    "o0": (FLOW, "distinctUntilChanged", ("ext", "distinctUntilChanged", "kotlinx.coroutines.flow.distinctUntilChanged")),
    "G0": (FLOW, "flowOf", ("fun", "flowOf", "kotlinx.coroutines.flow.flowOf")),
    "e1": (FLOW, "merge", ("fun", "merge", "kotlinx.coroutines.flow.merge")),
}
UTILS = {
    "ensureActive": (JOB, "ensureActive", ("ext", "ensureActive", "kotlinx.coroutines.ensureActive")),
    "wrapFlow": (FLOW, "distinctUntilChanged", ("ext", "distinctUntilChanged", "kotlinx.coroutines.flow.distinctUntilChanged")),
    "distinctFlow": (FLOW, "distinctUntilChanged", ("ext", "distinctUntilChanged", "kotlinx.coroutines.flow.distinctUntilChanged")),
    "distinct": (FLOW, "distinctUntilChanged", ("ext", "distinctUntilChanged", "kotlinx.coroutines.flow.distinctUntilChanged")),
    "adaptFlow": (FLOW, "distinctUntilChanged", ("ext", "distinctUntilChanged", "kotlinx.coroutines.flow.distinctUntilChanged")),
    "collectOnMain": (FLOW, "distinctUntilChanged", ("ext", "distinctUntilChanged", "kotlinx.coroutines.flow.distinctUntilChanged")),
    "shareIn": (FLOW, "distinctUntilChanged", ("ext", "distinctUntilChanged", "kotlinx.coroutines.flow.distinctUntilChanged")),
    "take": (FLOW, "take", ("ext", "take", "kotlinx.coroutines.flow.take")),
    "takeFirst": (FLOW, "take", ("ext", "take", "kotlinx.coroutines.flow.take")),
    "flowOf": (FLOW, "flowOf", ("fun", "flowOf", "kotlinx.coroutines.flow.flowOf")),
    "combineStates": (FLOW, "combine", ("fun", "combine", "kotlinx.coroutines.flow.combine")),
}
BUILD = {"r0": (None, "withContext", ("fun", "withContext", "kotlinx.coroutines.withContext"))}
MERGED = {"coroutine.core.l0_2": L0, "dq.l0_2": L0, "coroutine.core.CoroutineUtils": UTILS, "coroutines.CoroutineUtils": UTILS,
          "tm.a_2": {"r0": ("kotlinx.coroutines.BuildersKt", "withContext", ("fun", "withContext", "kotlinx.coroutines.withContext")),
                     "W": ("kotlinx.coroutines.BuildersKt", "launch", ("builder", "launch", "kotlinx.coroutines.launch")),
                     "l": ("kotlinx.coroutines.BuildersKt", "async", ("builder", "async", "kotlinx.coroutines.async"))},
          "bd.b_2": {"B": ("kotlin.ResultKt", "throwOnFailure", None)}, "app.analytics.b_2": {"B": ("kotlin.ResultKt", "throwOnFailure", None)},
          "cf.a_2": {"F": ("kotlin.enums.EnumEntriesKt", "enumEntries", ("fun", "enumEntries", "kotlin.enums.enumEntries"))}}
# instance members by type
INST = {CONT: {"g": "getContext", "o": "resumeWith"}, "kotlinx.coroutines.flow.Flow": {"d": "collect"},
        "kotlinx.coroutines.flow.FlowCollector": {"b": "emit"}, "kotlin.jvm.functions.Function3": {"h": "invoke"},
        "kotlin.jvm.internal.Ref.ObjectRef": {"d": "element"}, "kotlin.jvm.internal.Ref.BooleanRef": {"d": "element"},
        "kotlin.jvm.internal.Ref.FloatRef": {"d": "element"}, "kotlin.jvm.internal.Ref.IntRef": {"d": "element"}, "kotlin.jvm.internal.Ref.LongRef": {"d": "element"},
        "kotlin.jvm.functions.Function4": {"r": "invoke"}, "kotlinx.coroutines.Job": {"b": "cancel"}, "kotlinx.coroutines.sync.MutexImpl": {"f": "unlock"},
        "kotlinx.coroutines.sync.Mutex": {"d": "lock"}}
NW = r"(?<![\w.$])"; NE = r"(?![\w$])"

def match_paren(s, i):
    """s[i] == '(' -> index of matching ')'"""
    d = 0; q = None; j = i
    while j < len(s):
        c = s[j]
        if q:
            if c == '\\': j += 2; continue
            if c == q: q = None
        elif c in '"\'': q = c
        elif c in '([{': d += 1
        elif c in ')]}':
            d -= 1
            if d == 0: return j
        j += 1
    return -1

def split_args(a):
    out, d, q, cur = [], 0, None, ""
    for c in a:
        if q:
            cur += c
            if c == q: q = None
            continue
        if c in '"\'': q = c
        if c in '([{<' and c != '<': d += 1
        if c in ')]}': d -= 1
        if c == ',' and d == 0: out.append(cur.strip()); cur = ""; continue
        cur += c
    if cur.strip(): out.append(cur.strip())
    return out

def recv(a):
    return a if re.fullmatch(r"[\w.$]+(\([^()]*\))?(\.[\w$]+(\([^()]*\))?)*", a) else "(" + a + ")"

def process(path, report):
    s = open(path, encoding="utf-8").read(); orig = s
    kt = path.endswith(".kt")
    lines_imp = {}
    imps = {m.group(1): m for m in re.finditer(r"^import\s+([\w.]+)\s*;?[ \t]*$", s, re.M)}
    imported_simple = {k.split(".")[-1]: k for k in imps}
    pkg = re.search(r"^package\s+([\w.]+)", s, re.M); pkg = pkg.group(1) if pkg else ""
    pdir = os.path.join(ROOT, pkg.replace(".", "/"))
    add_kimports = {}  # facade import -> set of kotlin imports
    # 1. merged facades (static members)
    for fac, members in MERGED.items():
        simple = fac.split(".")[-1]
        quals = [re.escape(fac)] + ([re.escape(simple)] if fac in imps else [])
        used_classes = []
        for q in quals:
            pat = re.compile(NW + q + r"\.([\w$]+)\(")
            pos = 0
            while True:
                m = pat.search(s, pos)
                if not m: break
                mem = m.group(1)
                if mem not in members or (kt and members[mem][2] is None):
                    pos = m.end(); continue
                jc, jm, kform = members[mem]
                if not kt and not (kform and kform[0] == "builder"):
                    rep = f"{jc}.{jm}("; s = s[:m.start()] + rep + s[m.end():]; pos = m.start() + len(rep)
                    used_classes.append(jc); continue
                op = m.end() - 1; cl = match_paren(s, op)
                args = split_args(s[op + 1:cl])
                kind, name, imp = kform
                if kind == "builder":
                    # launch$default(scope, ctx, start, block, mask[, null]) / async$default(scope, ctx, block, mask)
                    if name == "launch": scope, ctx, start, block, mask = args[:5]
                    else: scope, ctx, block, mask = args[:4]; start = "null"
                    mask = int(mask)
                    if not kt:
                        ctx = "kotlin.coroutines.EmptyCoroutineContext.INSTANCE" if mask & 1 else ctx
                        start = "kotlinx.coroutines.CoroutineStart.DEFAULT" if (name == "launch" and mask & 2) or name == "async" else start
                        rep = f"{jc}.{name}({scope}, {ctx}, {start}, {block})"
                        s = s[:m.start()] + rep + s[cl + 1:]; pos = m.start() + len(rep); used_classes.append(jc); continue
                    a = ([] if mask & 1 else [ctx]) + ([] if (name == "async" or mask & 2) else [("start = " if mask & 1 else "") + start])
                    a.append(("block = " if mask & 1 or (name == "launch" and mask & 2) else "") + block)
                    rep = f"{recv(scope)}.{name}({', '.join(a)})"
                    s = s[:m.start()] + rep + s[cl + 1:]; pos = m.start() + len(rep)
                    add_kimports.setdefault(fac, set()).add(imp); continue
                if fac in ("coroutine.core.l0_2", "dq.l0_2") and mem == "m": pass
                if kind == "ext" and args:
                    rep = f"{recv(args[0])}.{name}({', '.join(args[1:])})"
                else:
                    rep = f"{name}({', '.join(args)})"
                s = s[:m.start()] + rep + s[cl + 1:]; pos = m.start() + len(rep)
                add_kimports.setdefault(fac, set()).add(imp)
        # comment mentions like l0_2.I1
        for q in quals:
            s = re.sub(NW + q + r"\.(\w+)" + NE, lambda m: (f"{members[m.group(1)][2][1] if kt and members[m.group(1)][2] else members[m.group(1)][1]}" if m.group(1) in members else m.group(0)), s)
        if fac in imps:
            still = re.search(NW + re.escape(simple) + NE, s[:imps[fac].start()] + s[imps[fac].end():] if False else re.sub(r"^import\s+" + re.escape(fac) + r"\b.*$", "", s, flags=re.M))
            m = re.search(r"^import\s+" + re.escape(fac) + r"(\s*;?)[ \t]*$", s, re.M)
            newl = []
            if kt:
                newl = [f"import {i}" for i in sorted(add_kimports.get(fac, ())) if not re.search(r"^import\s+" + re.escape(i) + r"\s*$", s, re.M)]
            elif used_classes:
                top = max(set(used_classes), key=used_classes.count)
                newl = [f"import {top}{m.group(1)}"]
                s = s.replace(top + ".", top.split(".")[-1] + ".")
                s = s.replace(f"import {top.split('.')[-1]}{m.group(1)}", f"import {top}{m.group(1)}")
                m = re.search(r"^import\s+" + re.escape(fac) + r"(\s*;?)[ \t]*$", s, re.M)
            if still:
                newl = [m.group(0)] + newl
                report.append(f"{path}: {fac} still used")
            if newl or not still:
                s = s[:m.start()] + "\n".join(newl) + s[m.end():] if newl else s[:m.start()] + "\0DEL" + s[m.end():]
        elif kt and add_kimports.get(fac):
            need = [f"import {i}" for i in sorted(add_kimports[fac]) if not re.search(r"^import\s+" + re.escape(i) + r"\s*$", s, re.M)]
            last = list(re.finditer(r"^import\s+.*$", s, re.M))
            if need and last:
                e = last[-1].end(); s = s[:e] + "\n" + "\n".join(need) + s[e:]
            elif need:
                report.append(f"{path}: needs imports {need} (no import block)")
    # 2. whole classes
    for sc, real in CLASSES.items():
        simple = sc.split(".")[-1]; rsimple = real.split(".")[-1]
        if ".Ref." in real: rsimple = real.split(".")[-1]
        javareal = real
        if sc in imps:
            conflict = (rsimple != simple and (
                (rsimple in imported_simple and imported_simple[rsimple] != real and imported_simple[rsimple] not in CLASSES)
                or os.path.exists(os.path.join(pdir, rsimple + ".java")) or os.path.exists(os.path.join(pdir, rsimple + ".kt"))
                or re.search(r"\b(class|interface|object)\s+" + rsimple + r"\b", s)))
            m = re.search(r"^import\s+" + re.escape(sc) + r"(\s*;?)[ \t]*$", s, re.M)
            if conflict:
                s = s[:m.start()] + "\0DEL" + s[m.end():]
                s = re.sub(NW + re.escape(simple) + NE, real, s)
                report.append(f"{path}: {sc} -> FQN (simple-name conflict {rsimple})")
            else:
                dup = re.search(r"^import\s+" + re.escape(real) + r"\s*;?\s*$", s, re.M)
                s = s[:m.start()] + ("\0DEL" if dup else f"import {real}{m.group(1)}") + s[m.end():]
                if rsimple != simple:
                    s = re.sub(NW + re.escape(simple) + NE, rsimple, s)
                imported_simple[rsimple] = real
        s = re.sub(NW + re.escape(sc) + NE, real, s)
    # 3. static members
    for real, pats in STATIC.items():
        for q in (re.escape(real), re.escape(real.split(".")[-1])):
            for p, jr, kr in pats:
                s = re.sub(NW + "(" + q + ")" + p, lambda m: m.group(1) + ((kr if kt and kr else jr)), s)
    for sc, mm in DISPATCH.items():
        for q in (r"kotlinx\.coroutines\.Dispatchers", "Dispatchers"):
            for a, b in mm.items():
                pass
    # Dispatchers members: scrambled name already replaced; fields e/a/b
    if "Dispatchers." in s:
        def dsub(m):
            f = m.group(2)
            name = {"e": "IO", "a": "Default", "b": "IO"}.get(f)
            if not name: return m.group(0)
            return f"{m.group(1)}.{name}" if kt else f"{m.group(1)}.get{name}()"
        if any(k in orig for k in ("f2_2", "u0_2")):
            if "f2_2" in orig and "u0_2" not in orig:
                s = re.sub(NW + r"((?:kotlinx\.coroutines\.)?Dispatchers)\.(e)" + NE, dsub, s)
            elif "u0_2" in orig and "f2_2" not in orig:
                s = re.sub(NW + r"((?:kotlinx\.coroutines\.)?Dispatchers)\.([ab])(?![\w$(])", dsub, s)
            else:
                report.append(f"{path}: mixed f2_2/u0_2 dispatchers")
    # 4. instance members via declared variables / casts
    for real, mm in INST.items():
        if real.split(".")[-1] not in s: continue
        rs = re.escape(real.split(".")[-1]); rq = r"(?:[\w.]*\.)?" + rs + r"(?:<[^<>;()]*(?:<[^<>;()]*>[^<>;()]*)*>)?"
        names = set()
        if kt:
            names |= set(re.findall(r"(\w+)\s*:\s*" + rq + r"\??", s))
        else:
            names |= set(re.findall(NW + rq + r"\s+(\w+)\s*[;=,)]", s))
        for v in names:
            for a, b in mm.items():
                s = re.sub(NW + r"((?:this\.)?" + re.escape(v) + r")\." + a + r"(?=\()" if b not in ("element",) else NW + r"((?:this\.)?" + re.escape(v) + r")\." + a + NE, lambda m: m.group(1) + "." + b, s)
        for a, b in mm.items():
            if kt:
                s = re.sub(r"(as\??\s+" + rq + r"\??\))\." + a + (r"(?=\()" if b != "element" else NE), lambda m: m.group(1) + "." + b, s)
            else:
                s = re.sub(r"(\(\(" + rq + r"\)\s*[\w.$]+\))\." + a + (r"(?=\()" if b != "element" else NE), lambda m: m.group(1) + "." + b, s)
    # 5. state machines
    if re.search(r"(extends|:)\s+(kotlin\.coroutines\.jvm\.internal\.)?(ContinuationImpl|SuspendLambda)\b", s):
        if kt:
            s = re.sub(r"(override\s+fun\s+)u(\s*\()", r"\1invokeSuspend\2", s)
            s = re.sub(r"(override\s+fun\s+)s(\s*\()", r"\1create\2", s)
        else:
            s = re.sub(r"(Object\s+)u(\(Object\s+\w+\)\s*\{)", r"\1invokeSuspend\2", s)
            s = re.sub(r"((?:Continuation|Object)(?:<[^>]*>)?\s+)s(\(Object\s+\w+,\s*(?:kotlin\.coroutines\.)?Continuation)", r"\1create\2", s)
            if re.search(r"\bcreate\(Object", s):
                s = re.sub(r"(?<![\w.$])s(\(\([^()]*\)\s*\w+,\s*\((?:kotlin\.coroutines\.)?Continuation(?:<[^>]*>)?\)\s*\w+\))", r"create\1", s)
                s = re.sub(r"(?<![\w.$])s(\(\w+,\s*\(?(?:\((?:kotlin\.coroutines\.)?Continuation(?:<[^>]*>)?\)\s*)?\w+\)?\))(?=\)\.)", r"create\1", s)
            s = re.sub(r"(\)\s*\)\.)u(\()", r"\1invokeSuspend\2", s)
            s = re.sub(r"(?<![\w.$])this\.u\(", "this.invokeSuspend(", s)
    # Lambda subclasses never used members; done
    s = re.sub(r"\0DEL\n?", "", s)
    if s != orig:
        open(path, "w", encoding="utf-8").write(s)
        return True
    return False

if __name__ == "__main__":
    files = sys.argv[1:] or [os.path.join(d, f) for d, _, fs in os.walk(ROOT) for f in fs if f.endswith((".java", ".kt"))]
    report = []; n = 0
    for f in files:
        n += process(f, report)
    print(f"changed {n} files"); print("\n".join(report))
