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

# R classes that the code imports under another package but that mean the app's R
OTHER_R = {'app.fasting.R', 'tech.torravel.fastingapp.R', 'com.appsflyer.R'}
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
        app_r = any(i == APP + '.R' or i in OTHER_R for i, _ in imports)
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
