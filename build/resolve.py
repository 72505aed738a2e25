#!/usr/bin/env python3
"""Helper that computes the flat dependency list of pom.xml (not part of the build).

Reads top-level coordinates (group:artifact:version[:test]) from build/deps.txt, walks their
POMs on Maven Central (compile and runtime scopes, newest version wins, as Gradle does), finds
whether each artifact ships an aar or a jar, and prints the <dependency> entries to paste."""
import re, sys, urllib.request, xml.etree.ElementTree as ET, os, functools

REPO = 'https://repo1.maven.org/maven2/'
NS = '{http://maven.apache.org/POM/4.0.0}'

@functools.lru_cache(None)
def fetch(url):
    cache = os.path.expanduser('~/.cache/resolve/' + url.replace('/', '_'))
    if os.path.exists(cache):
        return open(cache, 'rb').read() or None
    try:
        data = urllib.request.urlopen(url, timeout=60).read()
    except Exception:
        data = b''
    os.makedirs(os.path.dirname(cache), exist_ok=True)
    open(cache, 'wb').write(data)
    return data or None

def path(g, a, v, ext):
    return f'{REPO}{g.replace(".", "/")}/{a}/{v}/{a}-{v}.{ext}'

def vkey(v):
    return [int(p) if p.isdigit() else p for p in re.split(r'[.\-]', v)]

def newer(a, b):
    try:
        return vkey(a) > vkey(b)
    except TypeError:
        return a > b

@functools.lru_cache(None)
def pom(g, a, v):
    data = fetch(path(g, a, v, 'pom'))
    if not data:
        return None
    root = ET.fromstring(data)
    props = {'project.version': v, 'project.groupId': g, 'pom.version': v}
    parent = root.find(NS + 'parent')
    managed = {}
    if parent is not None:
        pg, pa, pv = (parent.find(NS + t).text for t in ('groupId', 'artifactId', 'version'))
        pp = pom(pg, pa, pv)
        if pp:
            props.update(pp['props']); managed.update(pp['managed'])
        props.setdefault('project.parent.version', pv)
    for p in root.findall(NS + 'properties/*'):
        props[p.tag.replace(NS, '')] = (p.text or '').strip()
    sub = lambda s: re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s or '')
    for d in root.findall(NS + 'dependencyManagement/' + NS + 'dependencies/' + NS + 'dependency'):
        dg, da = sub(d.findtext(NS + 'groupId')), sub(d.findtext(NS + 'artifactId'))
        managed[(dg, da)] = sub(d.findtext(NS + 'version'))
        if d.findtext(NS + 'scope') == 'import':
            managed.update((pom(dg, da, managed[(dg, da)]) or {'managed': {}})['managed'])
    deps = []
    for d in root.findall(NS + 'dependencies/' + NS + 'dependency'):
        scope = d.findtext(NS + 'scope') or 'compile'
        if scope not in ('compile', 'runtime') or (d.findtext(NS + 'optional') or '').strip() == 'true':
            continue
        dg, da = sub(d.findtext(NS + 'groupId')), sub(d.findtext(NS + 'artifactId'))
        dv = sub(d.findtext(NS + 'version')) or managed.get((dg, da))
        dv = re.sub(r'^\[([^,\]]+)\]$', r'\1', dv or '')
        if dv:
            deps.append((dg, da, dv))
    return {'props': props, 'managed': managed, 'deps': deps,
            'packaging': sub(root.findtext(NS + 'packaging')) or 'jar'}

def main():
    tops, chosen, scope = [], {}, {}
    for line in open(os.path.join(os.path.dirname(__file__), 'deps.txt')):
        line = line.split('#')[0].strip()
        if line:
            parts = line.split(':')
            tops.append((parts[0], parts[1], parts[2], 'test' if parts[3:] == ['test'] else 'compile'))
    excluded = {l.split('#')[0].strip() for l in open(os.path.join(os.path.dirname(__file__), 'deps-excluded.txt')) if l.split('#')[0].strip()}
    for sc in ('compile', 'test'):
        queue = [(g, a, v) for g, a, v, s in tops if s == sc]
        pinned = {(g, a): v for g, a, v, s in tops}
        while queue:
            g, a, v = queue.pop()
            if f'{g}:{a}' in excluded:
                continue
            v = pinned.get((g, a), v)
            old = chosen.get((g, a))
            if old and not newer(v, old):
                continue
            chosen[(g, a)] = v
            scope.setdefault((g, a), sc)
            p = pom(g, a, v)
            if p is None:
                print(f'<!-- missing {g}:{a}:{v} -->', file=sys.stderr)
                continue
            queue.extend(p['deps'])
    for (g, a), v in sorted(chosen.items()):
        p = pom(g, a, v) or {'packaging': 'jar'}
        kind = 'aar' if p['packaging'] == 'aar' or not fetch(path(g, a, v, 'jar')) and fetch(path(g, a, v, 'aar')) else 'jar'
        if kind == 'jar' and p['packaging'] == 'pom':
            continue
        extra = '' if kind == 'jar' else '<type>aar</type>'
        sc = '' if scope[(g, a)] == 'compile' else '<scope>test</scope>'
        print(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{extra}{sc}<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>')

main()
