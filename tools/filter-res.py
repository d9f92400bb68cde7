#!/usr/bin/env python3
"""Make AAR res/ dirs linkable by aapt v1 against the API-29 framework-res.apk.

Edits, in place, the copies under the dir given (target/aar-res/<package>/...):
  1. drop resource dirs qualified -v30 and up (they use framework resources newer than API 29)
  2. expand <macro> (aapt2-only, material >= 1.7) into its uses and drop the definitions
  3. aapt2 shorthands: <id name="x"/> -> <item type="id" name="x"/>;
     <dimen name="x">30%</dimen> -> <item name="x" type="dimen">30%</item> (v1 allows fractions only there)
  4. in <declare-styleable>: drop repeated <attr>, and format="" on android:* attrs (constraintlayout 2.1.x)
  5. "@id/x" in layouts -> "@+id/x" (aapt v1 rejects forward references to ids, aapt2 allows them)
  6. styleable refs to framework attrs that API 29 lacks (android:lStar) become a local float
     attr named android_lStar, so the R field <Styleable>_android_lStar the library code reads
     still exists (on the device/Robolectric that index then never has a value).
"""
import os, re, shutil, sys

root = sys.argv[1]
NEW_FRAMEWORK_ATTRS = {"lStar"}  # extend when aapt says "unable to find attribute android:X"

files = []
for dirpath, dirnames, filenames in os.walk(root):
    for d in list(dirnames):
        m = re.search(r'-v(\d+)$', d)
        if m and int(m.group(1)) >= 30:
            shutil.rmtree(os.path.join(dirpath, d))
            dirnames.remove(d)
    files += [os.path.join(dirpath, f) for f in filenames if f.endswith('.xml')]

text = {f: open(f, encoding='utf-8').read() for f in files}

macro_re = re.compile(r'\s*<macro name="([^"]+)">(.*?)</macro>', re.S)
macros = {}
for f, t in text.items():
    for name, value in macro_re.findall(t):
        macros[name] = value.strip()
    text[f] = macro_re.sub('', t)
def expand(v, depth=0):
    return re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: expand(macros[m.group(1)], depth + 1), v) if depth < 10 else v
macros = {k: expand(v) for k, v in macros.items()}

def dedupe_styleable(m):
    seen, out = set(), []
    for line in m.group(0).split('\n'):
        a = re.search(r'<attr\b[^>]*\bname="([^"]+)"', line)
        if a:
            if a.group(1).startswith('android:'):
                line = re.sub(r'\s*format="[^"]*"', '', line)
            if a.group(1) in seen:
                continue
            seen.add(a.group(1))
        out.append(line)
    return '\n'.join(out)

for f, t in text.items():
    t2 = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], t)
    t2 = re.sub(r'<id name="([^"]+)"\s*(/>|>\s*</id>)', r'<item type="id" name="\1"/>', t2)
    t2 = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>', r'<item name="\1" type="dimen">\2</item>', t2)
    t2 = re.sub(r'<declare-styleable .*?</declare-styleable>', dedupe_styleable, t2, flags=re.S)
    if os.sep + 'values' not in f:
        t2 = t2.replace('"@id/', '"@+id/')
    for a in NEW_FRAMEWORK_ATTRS:
        t2 = t2.replace(f'<attr name="android:{a}"/>', f'<attr name="android_{a}" format="float"/>')
    if t2 != t:
        open(f, 'w', encoding='utf-8').write(t2)
