#!/usr/bin/env python3
"""Checks src/main/res against the code.

1. Lists every resource of the app's R (fasteasy.dailyburn.fastingtracker.R) that src/main/java uses:
   R.<type>.<name> in files that import the app's R, fasteasy.dailyburn.fastingtracker.R.<type>.<name>,
   imports of one R type (import fasteasy.dailyburn.fastingtracker.R.id as ResourceIds), and the resource ids
   written as literals (2131xxxxxx), and checks each against build/libs/target/R.txt (the aapt step's output).
2. Checks each layout against the ViewBinding class that inflates it: every bound view is in the layout under its
   id, with the view class the binding declares (an <include> for a nested binding, <merge> for a merge binding).

Usage: python3 build/check-r.py [--list] [--bindings]   (run from the repository root after
`mvn -B -o -q -pl build/libs install -DskipTests`)
  --list      print the used resources (type name file) instead of checking them
  --bindings  print each binding class: layout, root class, fields
Exit status 1 when something is missing.
"""
import os
import re
import sys
import xml.etree.ElementTree as ET

APP = 'fasteasy.dailyburn.fastingtracker'
JAVA = 'src/main/java'
RES = 'src/main/res'
RTXT = 'build/libs/target/R.txt'
ANDROID = '{http://schemas.android.com/apk/res/android}'

# nested class names of the R that the code spells another way
TYPE_ALIAS = {'ResourceIds': 'id'}


def sources():
    for root, _, files in os.walk(JAVA):
        for f in sorted(files):
            if f.endswith(('.kt', '.java')):
                p = os.path.join(root, f)
                with open(p, encoding='utf-8', errors='replace') as fh:
                    yield p, fh.read()


def strip_comments(text):
    text = re.sub(r'/\*.*?\*/', lambda m: '\n' * m.group().count('\n'), text, flags=re.S)
    return re.sub(r'//[^\n]*', '', text)


def harvest():
    """{(type, name): [files]} of the app's R fields the code uses."""
    used = {}

    def add(t, n, p):
        used.setdefault((TYPE_ALIAS.get(t, t), n), []).append(p)

    for p, text in sources():
        code = strip_comments(text)
        imports = re.findall(r'^import\s+([\w.]+)(?:\s+as\s+(\w+))?\s*;?\s*$', code, re.M)
        app_r = any(i == APP + '.R' for i, _ in imports)
        for i, alias in imports:
            m = re.fullmatch(re.escape(APP) + r'\.R\.(\w+)', i)
            if m:  # import of one nested class: ResourceIds.x / string.x
                local = alias or m.group(1)
                for n in re.findall(r'(?<![\w.])' + re.escape(local) + r'\.(\w+)', code):
                    add(m.group(1), n, p)
            m = re.fullmatch(re.escape(APP) + r'\.R\.(\w+)\.(\w+)', i)
            if m:
                add(m.group(1), m.group(2), p)
        for t, n in re.findall(re.escape(APP) + r'\.R\.(\w+)\.(\w+)', code):
            add(t, n, p)
        if app_r:
            for t, n in re.findall(r'(?<![\w.])R\.(\w+)\.(\w+)', code):
                add(t, n, p)
        for lit in re.findall(r'(?<![\w.])(2131\d{6})(?![\w.])', code):
            add('#', '0x%08x' % int(lit), p)
    return used


def read_rtxt():
    have, by_id = set(), {}
    with open(RTXT) as fh:
        for line in fh:
            f = line.split()
            if f[0] == 'int':
                have.add((f[1], f[2]))
                if f[1] != 'styleable':
                    by_id[int(f[3], 16)] = (f[1], f[2])
            else:
                have.add((f[1], f[2]))
    return have, by_id


# ---- layouts against the binding classes ----

LOOKUP = r'(?:\(\s*([\w.]+)\s*\)\s*)?(?<![\w.])([\w.]+)\s*\(\s*{P}\s*,\s*(\w+|(?:R\.)?(?:id|ResourceIds)\.(\w+))\s*\)'


def parse_binding(path, text):
    """The layout a binding class inflates, its root class, whether it is a <merge>, and its views (id, class, included
    binding), read from inflate() and bind()."""
    code = strip_comments(text)
    lay = re.search(r'\.inflate\(\s*R\.layout\.(\w+)\s*,\s*(\w+)\s*(,\s*(?:false|true|attachToParent)\s*)?\)', code)
    if not lay or not re.search(r'\bbind\s*\(', code):
        return None
    imports = {m.group(2): m.group(1) + '.' + m.group(2)
               for m in re.finditer(r'^import\s+([\w.]+)\.(\w+)\s*;', code, re.M)}
    cls = os.path.basename(path).rsplit('.', 1)[0]
    b = {'class': cls, 'file': path, 'layout': lay.group(1), 'merge': lay.group(3) is None, 'views': []}
    bindm = re.search(r'\bbind\s*\(\s*(?:@NonNull\s+)?(?:final\s+)?View\s+(\w+)\s*\)', code)
    body = code[bindm.start():] if bindm else code
    param = bindm.group(1) if bindm else 'rootView'
    root = re.search(r'new\s+' + cls + r'\s*\(\s*\(\s*([\w.]+)\s*\)\s*' + param, body)
    b['root'] = imports.get(root.group(1), root.group(1)) if root else None
    for m in re.finditer(LOOKUP.replace('{P}', param), body):
        if m.group(4):
            name = m.group(4)
        else:
            ids = re.findall(r'\b' + m.group(3) + r'\s*=\s*(?:R\.)?(?:id|ResourceIds)\.(\w+)\s*;', body[:m.start()])
            if not ids:
                continue
            name = ids[-1]
        t, inc = m.group(1), None
        if not t:
            a = re.search(r'([\w.]+)\s+(\w+)\s*=\s*$', body[:m.start()])
            if a:
                i = re.search(r'(\w+Binding)\.bind\(\s*' + a.group(2) + r'\s*\)', body[m.end():])
                inc = i.group(1) if i else None
            t = 'View'
        if all(v['id'] != name for v in b['views']):
            b['views'].append({'id': name, 'type': imports.get(t.split('.')[0], t), 'include': inc})
    return b


def xml_class(tag):
    if '.' in tag:
        return tag
    return ('android.view.' if tag in ('View', 'ViewStub', 'SurfaceView', 'TextureView') else
            'android.webkit.' if tag == 'WebView' else 'android.widget.') + tag


def check_layouts():
    problems = []
    bindings = {}
    for p, text in sources():
        if p.endswith('Binding.java') or p.endswith('Binding.kt'):
            b = parse_binding(p, text)
            if b:
                bindings[b['class']] = b
    for b in bindings.values():
        f = os.path.join(RES, 'layout', b['layout'] + '.xml')
        if not os.path.exists(f):
            problems.append('%s: layout %s missing' % (b['class'], b['layout']))
            continue
        root = ET.parse(f).getroot()
        if b['merge'] != (root.tag == 'merge'):
            problems.append('%s: %s root is <%s>, binding %s a merge' % (b['class'], b['layout'], root.tag,
                                                                       'is' if b['merge'] else 'is not'))
        if not b['merge'] and b['root'] and b['root'].split('.')[-1] != 'View' and xml_class(root.tag) != b['root']:
            problems.append('%s: %s root is %s, binding casts it to %s' % (b['class'], b['layout'], root.tag, b['root']))
        found = {}
        for e in root.iter():
            i = e.get(ANDROID + 'id', '')
            if i.startswith('@+id/') or i.startswith('@id/'):
                found.setdefault(i.split('/', 1)[1], e)
        for v in b['views']:
            e = found.get(v['id'])
            if e is None or e is root:
                problems.append('%s: %s lacks a child with id %s' % (b['class'], b['layout'], v['id']))
            elif v['include']:
                inc = bindings.get(v['include'])
                want = inc['layout'] if inc else None
                if e.tag != 'include' or (want and e.get('layout') != '@layout/' + want):
                    problems.append('%s: %s/%s should include %s' % (b['class'], b['layout'], v['id'], want or v['include']))
            elif v['type'].split('.')[-1] != 'View' and xml_class(e.tag) != v['type']:
                problems.append('%s: %s/%s is %s, binding reads %s' % (b['class'], b['layout'], v['id'], e.tag, v['type']))
    return bindings, problems


# binding classes that callers import but the tree lacks, whose layout is not named after the class
LAYOUT_OF = {'TagsBinding': 'fragment_tags', 'TargetZoneBinding': 'fragment_target_zone',
             'GuidesSentBinding': 'fragment_guides_email_sent', 'PersonalFragmentBinding': 'fragment_personal',
             'ScreenIdBinding': 'item_screen_id', 'UserFieldABinding': 'fragment_ob_user_field_a',
             'FragmentRenteRenBinding': 'fragment_occasion_date', 'CheckEmailBinding': 'fragment_check_email',
             'DebugMenuBinding': 'bottom_sheet_debug_menu', 'BottomSheetDebugMenuBinding': 'bottom_sheet_debug_menu'}


def check_imported_bindings(bindings):
    """Binding classes the code imports from packages the tree lacks: each needs its layout."""
    have = {b['class'] for b in bindings.values()}
    problems = []
    for p, text in sources():
        for cls in re.findall(r'^import\s+[\w.]+\.(\w+Binding)\s*;?\s*$', text, re.M):
            if cls in have or cls in ('ViewBinding', 'FieldBinding'):  # FieldBinding: an interface, no layout
                continue
            have.add(cls)
            lay = LAYOUT_OF.get(cls) or re.sub(r'(?<!^)(?=[A-Z])', '_', cls[:-len('Binding')]).lower()
            if not os.path.exists(os.path.join(RES, 'layout', lay + '.xml')):
                problems.append('%s (imported in %s): layout %s missing' % (cls, p, lay))
    return problems


def main():
    used = harvest()
    if '--list' in sys.argv:
        for (t, n), files in sorted(used.items()):
            print(t, n, sorted(set(files))[0])
        return 0
    if '--bindings' in sys.argv:
        for b in check_layouts()[0].values():
            print(b['class'], b['layout'], b['root'], 'merge' if b['merge'] else '',
                  ' '.join('%s:%s' % (v['id'], v['include'] or v['type'].split('.')[-1]) for v in b['views']))
        return 0
    have, by_id = read_rtxt()
    missing = []
    for (t, n), files in sorted(used.items()):
        if t == '#':
            if int(n, 16) not in by_id:
                missing.append('%s (literal id) in %s' % (n, files[0]))
        elif (t, n) not in have:
            missing.append('R.%s.%s in %s' % (t, n, files[0]))
    bindings, problems = check_layouts()
    problems += check_imported_bindings(bindings)
    for m in missing:
        print('missing:', m)
    for p in problems:
        print('layout:', p)
    literals = sorted(n for t, n in used if t == '#')
    print('%d resources used (%d numeric ids: %s), %d missing; %d binding classes, %d layout problems' % (
        len(used), len(literals), ', '.join('%s=%s/%s' % ((l,) + by_id.get(int(l, 16), ('?', '?'))) for l in literals),
        len(missing), len(bindings), len(problems)))
    return 1 if missing or problems else 0


if __name__ == '__main__':
    sys.exit(main())
