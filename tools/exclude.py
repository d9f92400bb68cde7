#!/usr/bin/env python3
"""exclude.py LOG [--only-add]: add every file that has a compile error in a mvn LOG to pom.xml's
exclusion list (run from the checkout's root). Prints how many were added."""
import re,sys,os
log=open(sys.argv[1],errors='replace').read()
root=os.getcwd()
errs=set()
for line in log.splitlines():
    if line.startswith('[ERROR]'):
        m=re.search(re.escape(root)+r'/target/src/([^:\s\[]+\.(?:kt|java))',line)
        if m: errs.add(m.group(1))
p='pom.xml'; t=open(p).read()
a=t.index('<excludes>')+len('<excludes>'); b=t.index('</excludes>')
cur=re.findall(r'<exclude>([^<]+)</exclude>',t[a:b])
keep=[c for c in cur if c.startswith('com/fenveria/tsf/R')]
rest=sorted(set(c for c in cur if c not in keep)|errs)
body='\n                    <!-- the given R classes: R is generated whole by aapt with these ids pinned -->\n'+''.join(f'                    <exclude>{c}</exclude>\n' for c in keep)
body+='                    <!-- not compiling yet -->\n'+''.join(f'                    <exclude>{c}</exclude>\n' for c in rest)+'                  '
open(p,'w').write(t[:a]+body+t[b:])
print('added',len(errs-set(cur)),'now excluded',len(rest))
