#!/usr/bin/env python3
"""Build step run by Maven (generate-sources), from the repo's root.

1. Unpacks each AAR that Maven copied to target/aars: its classes.jar and libs/*.jar into target/classes,
   its res/ (with the edits Debian's aapt needs for newer AndroidX resources) into target/aar/<name>/res.
2. Links the sources of the build into target/src: src/main/java less the files listed in not-yet.txt,
   and stubs/*/java (stubs/server is on the test class path instead).
3. Runs aapt once: the app's R (every app R package) into target/src, the resource APK for Robolectric,
   and one R.java per library package with the merged ids.
4. Writes Robolectric's test_config.properties.
"""
import os, re, shutil, subprocess, sys, zipfile

ROOT = os.getcwd()
T = os.path.join(ROOT, 'target')
APP_PACKAGE = 'com.nhn.android.navertv'
EXTRA_PACKAGES = ['com.nhn.android.navertv.base', 'com.nhn.android.navertv.feature.cs', 'com.navercorp.nid.login',
                  'com.nhn.android.navernotice', 'com.naver.gfpsdk.ext.ndavideo', 'res',
                  'com.naver.gfpsdk.neonplayer.videoadvertise']
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'


def unpack_aars():
    classes = os.path.join(T, 'classes')
    os.makedirs(classes, exist_ok=True)
    res_dirs, lib_packages, library_classes = [], [], set()
    aars = os.path.join(T, 'aars')
    for name in sorted(os.listdir(aars)) if os.path.isdir(aars) else []:
        if not name.endswith('.aar'):
            continue
        out = os.path.join(T, 'aar', name[:-4])
        stamp = os.path.join(out, '.stamp')
        src = os.path.join(aars, name)
        if not (os.path.exists(stamp) and os.path.getmtime(stamp) >= os.path.getmtime(src)):
            shutil.rmtree(out, ignore_errors=True)
            with zipfile.ZipFile(src) as z:
                z.extractall(out)
            jars = [os.path.join(out, 'classes.jar')]
            libs = os.path.join(out, 'libs')
            if os.path.isdir(libs):
                jars += [os.path.join(libs, j) for j in os.listdir(libs) if j.endswith('.jar')]
            names = []
            for jar in jars:
                if os.path.exists(jar):
                    with zipfile.ZipFile(jar) as z:
                        for e in z.namelist():
                            if e.endswith('/') or e in ('META-INF/MANIFEST.MF',) or e.endswith('module-info.class'):
                                continue
                            z.extract(e, classes)
                            names.append(e)
            fix_res(os.path.join(out, 'res'))
            with open(stamp, 'w') as w:
                w.write('\n'.join(names))
        library_classes.update(open(stamp).read().split('\n'))
        if name.startswith('androidx.test.'):
            continue
        if os.path.isdir(os.path.join(out, 'res')) and os.listdir(os.path.join(out, 'res')):
            res_dirs.append(os.path.join(out, 'res'))
        manifest = os.path.join(out, 'AndroidManifest.xml')
        rtxt = os.path.join(out, 'R.txt')
        if os.path.exists(manifest) and os.path.exists(rtxt):
            m = re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read())
            if m:
                lib_packages.append((m.group(1), rtxt))
    # classes of the project's own files from an earlier build go, so that a file left out is really out
    for dirpath, _, files in os.walk(classes):
        for f in files:
            if os.path.relpath(os.path.join(dirpath, f), classes) not in library_classes:
                os.remove(os.path.join(dirpath, f))
    return res_dirs, lib_packages


def fix_res(res):
    """Edits that Debian's aapt (API 29) needs in newer AndroidX resources."""
    if not os.path.isdir(res):
        return
    for d in os.listdir(res):
        m = re.search(r'-v(\d+)$', d)
        if m and int(m.group(1)) >= 30:
            shutil.rmtree(os.path.join(res, d))
    for dirpath, _, files in os.walk(res):
        for f in files:
            if not f.endswith('.xml'):
                continue
            p = os.path.join(dirpath, f)
            s = open(p, encoding='utf-8').read()
            o = s
            s = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
            s = re.sub(r'<attr\b[^>]*\bname="android:[^"]+"[^>]*>',
                       lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)), s)
            s = re.sub(r'<attr name="android:lStar"\s*/>', '', s)
            s = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', s)
            if os.path.basename(dirpath).startswith('layout'):
                s = s.replace('"@id/', '"@+id/')
            if s != o:
                open(p, 'w', encoding='utf-8').write(s)


def link_sources():
    src = os.path.join(T, 'src')
    shutil.rmtree(src, ignore_errors=True)
    skip = set()
    if os.path.exists('not-yet.txt'):
        for line in open('not-yet.txt', encoding='utf-8'):
            line = line.split('#', 1)[0].strip()
            if line:
                skip.add(line)
    roots = [('src/main/java', True)]
    if os.path.isdir('stubs'):
        roots += [(os.path.join('stubs', d, 'java'), False) for d in sorted(os.listdir('stubs')) if d != 'server']
    for root, filtered in roots:
        for dirpath, _, files in os.walk(root):
            for f in files:
                if not (f.endswith('.java') or f.endswith('.kt')):
                    continue
                rel = os.path.relpath(os.path.join(dirpath, f), root)
                if filtered and rel in skip:
                    continue
                dst = os.path.join(src, rel)
                os.makedirs(os.path.dirname(dst), exist_ok=True)
                os.symlink(os.path.join(ROOT, dirpath, f), dst)


def run_aapt(res_dirs, lib_packages):
    gen = os.path.join(T, 'src')
    args = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-J', gen, '-M', 'src/main/AndroidManifest.xml',
            '-S', 'src/main/res', '-A', 'src/main/assets']
    for r in res_dirs:
        args += ['-S', r]
    args += ['-I', FRAMEWORK, '--extra-packages', ':'.join(EXTRA_PACKAGES), '--min-sdk-version', '21',
             '--target-sdk-version', '34', '--output-text-symbols', T, '-F', os.path.join(T, 'resources.ap_')]
    subprocess.run(args, check=True)
    merged = {}
    for line in open(os.path.join(T, 'R.txt'), encoding='utf-8'):
        parts = line.split(' ', 3)
        merged[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    own = set(EXTRA_PACKAGES) | {APP_PACKAGE}
    done = set()
    for pkg, rtxt in lib_packages:
        if pkg in own or pkg in done:
            continue
        done.add(pkg)
        types = {}
        for line in open(rtxt, encoding='utf-8'):
            parts = line.split(' ', 3)
            if len(parts) < 4 or (parts[1], parts[2]) not in merged:
                continue
            kind, value = merged[(parts[1], parts[2])]
            types.setdefault(parts[1], []).append((kind, parts[2], value))
        if pkg == 'androidx.core.R' or pkg == 'androidx.core':
            sl = [e for e in types.get('styleable', []) if e[1] == 'ColorStateListItem_lStar']
            if sl:
                types['styleable'].append((sl[0][0], 'ColorStateListItem_android_lStar', sl[0][2]))
        out = os.path.join(gen, *pkg.split('.'), 'R.java')
        os.makedirs(os.path.dirname(out), exist_ok=True)
        with open(out, 'w', encoding='utf-8') as w:
            w.write('package %s;\n\npublic final class R {\n' % pkg)
            for t in sorted(types):
                w.write('  public static final class %s {\n' % t)
                for kind, name, value in types[t]:
                    if kind == 'int[]':
                        w.write('    public static final int[] %s = %s;\n' % (name, value))
                    else:
                        w.write('    public static final int %s = %s;\n' % (name, value))
                w.write('  }\n')
            w.write('}\n')


def test_config():
    d = os.path.join(T, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, 'test_config.properties'), 'w') as w:
        w.write('android_merged_manifest=%s\n' % os.path.join(ROOT, 'src/main/AndroidManifest.xml'))
        w.write('android_resource_apk=%s\n' % os.path.join(T, 'resources.ap_'))
        w.write('android_custom_package=%s\n' % APP_PACKAGE)


if __name__ == '__main__':
    res_dirs, lib_packages = unpack_aars()
    link_sources()
    run_aapt(res_dirs, lib_packages)
    test_config()
