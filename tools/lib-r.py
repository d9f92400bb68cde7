#!/usr/bin/env python3
"""lib-r.py MERGED_R_TXT OUT_DIR APP_PKGS PKG=LIB_R_TXT...  -> OUT_DIR/<pkg path>/R.java per library.

Like AGP: each library's R class gets only the symbols in its own R.txt, with the values aapt
gave them in the merged table (aapt --output-text-symbols). Much smaller than --extra-packages.
"""
import os, sys
from collections import defaultdict

def read(path):
    out = {}
    for line in open(path, encoding='utf-8'):
        parts = line.split(None, 3)
        if len(parts) == 4:
            out[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return out

merged = read(sys.argv[1])
missing = 0
app_pkgs = set(sys.argv[3].split(':'))  # these have aapt's whole R already
symbols = defaultdict(dict)  # package -> symbols (several AARs may share one package)
for arg in sys.argv[4:]:
    pkg, rtxt = arg.split('=', 1)
    if pkg in app_pkgs:
        continue
    symbols[pkg].update(read(rtxt))
for pkg, syms in symbols.items():
    classes = defaultdict(list)
    for (typ, name), (jtype, value) in sorted(syms.items()):
        if (typ, name) in merged:
            jtype, value = merged[(typ, name)]
        else:  # dropped by filter-res.py (macro, -v30+ only): keep the field so library code links
            missing += 1
            value = '{}' if jtype == 'int[]' else '0'
        value = value.replace('{', '{ ').replace('}', ' }') if jtype == 'int[]' else value
        classes[typ].append(f'        public static final {jtype} {name} = {value};')
    d = os.path.join(sys.argv[2], *pkg.split('.'))
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'R.java'), 'w', encoding='utf-8') as f:
        f.write(f'package {pkg};\n\npublic final class R {{\n    private R() {{}}\n')
        for typ, fields in classes.items():
            f.write(f'    public static final class {typ} {{\n        private {typ}() {{}}\n' + '\n'.join(fields) + '\n    }\n')
        f.write('}\n')
print(f"lib-r.py: {len(symbols)} library R classes, {missing} symbols not in the merged table (set to 0)")
