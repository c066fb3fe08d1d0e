#!/usr/bin/env python3
"""Rewrite AAR res/ folders (written for aapt2 / a newer android.jar) so that Debian's aapt v1,
linking against Debian's framework-res.apk (Android 10, API 29), accepts them.  In place, idempotent.

usage: fixres.py FRAMEWORK_ATTRS_FILE RES_DIR...
  FRAMEWORK_ATTRS_FILE: names of the attrs of framework-res.apk, one a line
  (aapt dump resources framework-res.apk | grep -o 'android:attr/[A-Za-z0-9_]*' | cut -d/ -f2)

 - res/<qualifiers>-vNN with NN > 29           -> removed (they name @android: resources API 29 lacks)
 - <macro name="m">v</macro>                   -> removed; every @macro/m in any XML -> v (recursively)
 - <id name="x"/>                              -> <item type="id" name="x"/>
 - <dimen name="x">30%</dimen>                 -> <item type="dimen" format="fraction" name="x">30%</item>
 - <attr name="android:x" format="..."/>       -> <attr name="android:x"/> (no re-definition)
 - android:x unknown to API 29 (lStar):
     in a declare-styleable -> local attr "android_x" (keeps the R.styleable.Foo_android_x field
                               that the library's classes read), in a style item / XML attribute -> removed
 - every @+id/x of a res dir -> also declared in its values/zz_aapt1_ids.xml
   (aapt v1 rejects a forward @id/x seen before the @+id/x that declares it)
"""
import os, re, shutil, sys

MAX_API = 29
fw_attrs = set(open(sys.argv[1]).read().split())
dirs = [d.rstrip('/') for d in sys.argv[2:]]

for d in dirs:
    for q in os.listdir(d):
        m = re.search(r'-v(\d+)$', q)
        if m and int(m.group(1)) > MAX_API:
            shutil.rmtree(os.path.join(d, q))

texts = {}
for d in dirs:
    for root, _, names in os.walk(d):
        for n in names:
            if n.endswith('.xml') and n != 'zz_aapt1_ids.xml':
                f = os.path.join(root, n)
                with open(f, encoding='utf-8') as fh:
                    texts[f] = fh.read()

MACRO = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>[ \t]*\n?', re.S)
macros = {}
for t in texts.values():
    if '<macro' in t:
        macros.update((m.group(1), m.group(2).strip()) for m in MACRO.finditer(t))

def resolve(v, depth=0):
    if depth > 20:
        return v
    return re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: resolve(macros[m.group(1)], depth + 1), v)

ANDROID_ATTR = re.compile(r'android:([A-Za-z0-9_]+)')
local_attrs_defined = set()
ANY_FORMAT = 'reference|string|integer|boolean|color|float|dimension|fraction'

def fix_unknown(n):
    unknown = {a for a in ANDROID_ATTR.findall(n) if a not in fw_attrs}
    for a in sorted(unknown):
        def styleable(m):
            if a in local_attrs_defined:
                return '<attr name="android_%s"/>' % a
            local_attrs_defined.add(a)
            return '<attr name="android_%s" format="%s"/>' % (a, ANY_FORMAT)
        n = re.sub(r'<attr\s+name="android:%s"\s*/>' % a, styleable, n)
        n = re.sub(r'[ \t]*<item\s+name="android:%s"\s*>.*?</item>[ \t]*\n?' % a, '', n, flags=re.S)
        n = re.sub(r'\s+android:%s="[^"]*"' % a, '', n)
    return n

changed = 0
for f, t in texts.items():
    n = t
    if '<macro' in n:
        n = MACRO.sub('', n)
    if '@macro/' in n:
        n = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: resolve(macros[m.group(1)]), n)
    if '<id ' in n:
        n = re.sub(r'<id\s+name="([^"]+)"\s*(/>|>\s*</id>)', r'<item type="id" name="\1"/>', n)
    if '%</dimen>' in n:
        n = re.sub(r'<dimen\s+name="([^"]+)"\s*>([-0-9.]+%p?)</dimen>',
                   r'<item name="\1" type="dimen" format="fraction">\2</item>', n)
    if 'name="android:' in n:
        n = re.sub(r'<attr\s+format="[^"]*"\s+name="(android:[^"]+)"', r'<attr name="\1"', n)
        n = re.sub(r'<attr\s+name="(android:[^"]+)"\s+format="[^"]*"', r'<attr name="\1"', n)
    if 'android:' in n:
        n = fix_unknown(n)
    if n != t:
        with open(f, 'w', encoding='utf-8') as fh:
            fh.write(n)
        texts[f] = n
        changed += 1

ID_REF = re.compile(r'@\+id/([A-Za-z0-9_.]+)')
ID_DECL = re.compile(r'<item\s+(?:type="id"\s+name="([^"]+)"|name="([^"]+)"\s+type="id")')
for d in dirs:
    ids, declared = set(), set()
    for f, t in texts.items():
        if f.startswith(d + '/'):
            ids.update(ID_REF.findall(t))
            if '/values' in f:
                declared.update(a or b for a, b in ID_DECL.findall(t))
    ids -= declared
    out = os.path.join(d, 'values', 'zz_aapt1_ids.xml')
    if ids:
        os.makedirs(os.path.dirname(out), exist_ok=True)
        with open(out, 'w', encoding='utf-8') as fh:
            fh.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n')
            fh.writelines('    <item type="id" name="%s"/>\n' % i for i in sorted(ids))
            fh.write('</resources>\n')
print('fixres: %d res dirs, %d macros, %d files changed' % (len(dirs), len(macros), changed))
