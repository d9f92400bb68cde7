#!/usr/bin/env python3
"""cascade.py: run from a checkout's root after exclude.py. A file that names a class (or imports
a top-level function) declared only in a file on the exclusion list cannot compile either: add
such files to the list too, until nothing changes. Saves converge.sh a compile round per layer."""
import re,os
SRC=['src/main/java','stubs/src']
pom=open('pom.xml').read(); a=pom.index('<excludes>'); b=pom.index('</excludes>')
excl=set(re.findall(r'<exclude>([^<]+)</exclude>',pom[a:b]))
decl_re=re.compile(r'^(?:[ \t]*@\w+(?:\([^)]*\))?\s*)*(?:(?:public|internal|private|protected|abstract|open|data|sealed|final|static|enum|annotation|inline|value|inner|fun|const|lateinit|actual|expect)\s+)*(class|interface|object|typealias|@interface|enum|fun|val|var)\s+(?:<[^>]*>\s*)?(?:(?<=fun )[\w.<>?]+\.|(?<=val )[\w.<>?]+\.|(?<=var )[\w.<>?]+\.)?([A-Za-z_]\w*)',re.M)
files={}
for root in SRC:
    for dp,dn,fn in os.walk(root):
        for f in fn:
            if not f.endswith(('.kt','.java')): continue
            p=os.path.join(dp,f); rel=os.path.relpath(p,root)
            t=open(p,errors='replace').read()
            m=re.search(r'^\s*package\s+([\w.]+)',t,re.M); pkg=m.group(1) if m else ''
            # top-level declarations only: no indentation
            names=set(n for k,n in decl_re.findall('\n'.join(l for l in t.split('\n') if not l[:1].isspace())))
            body=re.sub(r'"(?:\\.|[^"\\])*"|//[^\n]*|/\*.*?\*/','',t,flags=re.S)
            imports=re.findall(r'^\s*import\s+(?:static\s+)?([\w.]+)(?:\s+as\s+\w+)?',t,re.M)
            files[rel]=(pkg,names,set(re.findall(r'\b[A-Z]\w*',body)),imports,root=='stubs/src')
where={}
for rel,(pkg,names,_,_,_) in files.items():
    for n in names: where.setdefault((pkg,n),set()).add(rel)
def gone(key): # every file declaring it is excluded
    fs=where.get(key); return bool(fs) and all(f in excl for f in fs)
added=0
while True:
    new=set()
    for rel,(pkg,names,toks,imports,stub) in files.items():
        if rel in excl or stub or rel.startswith('com/fenveria/tsf/R'): continue
        explicit={i.rsplit('.',1)[1]:i.rsplit('.',1)[0] for i in imports if not i.endswith('*')}
        hit=False
        for imp in imports:
            if imp.endswith('*'): continue
            p,n=imp.rsplit('.',1)
            if gone((p,n)): hit=True; break
        if not hit:
            for x in toks:
                if x in names or x in explicit: continue
                if gone((pkg,x)): hit=True; break
        if hit: new.add(rel)
    if not new: break
    excl|=new; added+=len(new)
keep=sorted(c for c in excl if c.startswith('com/fenveria/tsf/R'))
rest=sorted(c for c in excl if c not in keep)
body='\n                    <!-- the given R classes: R is generated whole by aapt with these ids pinned -->\n'+''.join(f'                    <exclude>{c}</exclude>\n' for c in keep)
body+='                    <!-- not compiling yet -->\n'+''.join(f'                    <exclude>{c}</exclude>\n' for c in rest)+'                  '
open('pom.xml','w').write(pom[:a+len('<excludes>')]+body+pom[b:])
print('cascade added',added,'now excluded',len(rest))
