#!/usr/bin/env python3
"""Finds which of the newer version's files compile, and writes not-yet.txt.

Usage: python3 tools/trim.py [--all]
Starts from the files not on not-yet.txt (with --all, from every file of the newer version), compiles
(Kotlin, then javac), moves each file that has an error to not-yet.txt's last section, and repeats until
the build compiles. The older version's sections of not-yet.txt are kept as they are.
"""
import os, re, subprocess, sys

NEWER_HEADER = '# == The newer version: not yet compiling (tools/trim.py keeps this section) =='
ERR = re.compile(r'target/src/(\S+?\.(?:java|kt))\b')


def read_sections():
    head, newer = [], []
    cur = head
    for line in open('not-yet.txt', encoding='utf-8'):
        line = line.rstrip('\n')
        if line == NEWER_HEADER:
            cur = newer
            continue
        cur.append(line)
    return head, [l for l in newer if l and not l.startswith('#')]


def write(head, newer):
    with open('not-yet.txt', 'w', encoding='utf-8') as w:
        for line in head:
            w.write(line + '\n')
        w.write(NEWER_HEADER + '\n')
        for line in sorted(set(newer)):
            w.write(line + '\n')


def compile_errors():
    p = subprocess.run(['mvn', '-o', '-q', 'compile'], capture_output=True, text=True)
    out = p.stdout + p.stderr
    open('target/trim.log', 'w').write(out)
    bad = set()
    for line in out.splitlines():
        if 'ERROR' in line or line.startswith('e: '):
            m = ERR.search(line)
            if m and os.path.exists(os.path.join('src/main/java', m.group(1))):
                bad.add(m.group(1))
    return p.returncode, bad


def main():
    head, newer = read_sections()
    if '--all' in sys.argv:
        newer = []
    out = set(newer)
    for i in range(60):
        write(head, out)
        rc, bad = compile_errors()
        print('round %d: %d left out, %d with errors' % (i, len(out), len(bad)), flush=True)
        if rc == 0:
            return
        if not bad:
            sys.exit('the build fails without a file to blame: see target/trim.log')
        out |= bad


if __name__ == '__main__':
    main()
