#!/usr/bin/env python3
"""The setting that points the app at the stand-in backend (stubs/standin), made at build time.

usage (run from the pom by exec-maven-plugin): standin_setting.py <project_dir> <out_dir>
  1. every host named in an http(s):// URL of src/main and stubs/ is written to <out_dir>/hosts, mapped to
     one loopback address of this worktree (127.x.y.z from a hash of <project_dir>, so that test JVMs of
     several worktrees can each hold ports 80 and 443); the name "standin" tells the server that address.
     The JVM reads the file through -Djdk.net.hosts.file: no host resolves anywhere else.
  2. keytool makes <out_dir>/server.p12 (a self-signed certificate whose SANs are all those hosts) and
     <out_dir>/trust.p12 (that certificate, for -Djavax.net.ssl.trustStore); again only when the hosts change.
"""
import hashlib, os, re, socket, subprocess, sys

PASSWORD = 'standin'
URL = re.compile(rb'https?://([A-Za-z0-9][A-Za-z0-9.-]*[A-Za-z0-9])')


def hosts_named(project):
    found = set()
    for root in ('src/main/java', 'src/main/assets', 'stubs'):
        for d, _, files in os.walk(os.path.join(project, root)):
            for f in files:
                if f.endswith(('.java', '.kt', '.json', '.js', '.html', '.properties')):
                    with open(os.path.join(d, f), 'rb') as fh:
                        found.update(h.decode().lower() for h in URL.findall(fh.read()))
    return sorted(h for h in found if '.' in h and not re.fullmatch(r'[0-9.]+', h))


def loopback(project):
    h = hashlib.sha1(os.path.abspath(project).encode()).digest()
    return '127.%d.%d.%d' % (1 + h[0] % 254, h[1] % 256, 1 + h[2] % 254)


def keytool(*args):
    r = subprocess.run(['keytool', *args], capture_output=True, text=True)
    if r.returncode:
        sys.exit('keytool failed: ' + r.stdout + r.stderr)


def main(project, out):
    os.makedirs(out, exist_ok=True)
    hosts, addr = hosts_named(project), loopback(project)
    lines = ['127.0.0.1 localhost', '127.0.0.1 %s' % socket.gethostname(), '%s standin' % addr]
    lines += ['%s %s' % (addr, h) for h in hosts]
    with open(os.path.join(out, 'hosts'), 'w') as f:
        f.write('# made by tools/standin_setting.py: every host the code names -> the stand-in backend\n')
        f.write('\n'.join(lines) + '\n')
    names = os.path.join(out, 'cert-hosts.txt')
    server, trust, cer = (os.path.join(out, n) for n in ('server.p12', 'trust.p12', 'server.cer'))
    same = os.path.exists(names) and open(names).read() == '\n'.join(hosts)
    if same and os.path.exists(server) and os.path.exists(trust):
        return
    for p in (server, trust, cer):
        if os.path.exists(p):
            os.remove(p)
    san = ','.join('dns:' + h for h in ['standin', 'localhost'] + hosts)
    keytool('-genkeypair', '-alias', 'standin', '-keyalg', 'RSA', '-keysize', '2048', '-validity', '3650',
            '-dname', 'CN=standin', '-ext', 'SAN=' + san, '-storetype', 'PKCS12', '-keystore', server,
            '-storepass', PASSWORD, '-keypass', PASSWORD)
    keytool('-exportcert', '-alias', 'standin', '-keystore', server, '-storepass', PASSWORD, '-file', cer)
    keytool('-importcert', '-noprompt', '-alias', 'standin', '-file', cer, '-storetype', 'PKCS12',
            '-keystore', trust, '-storepass', PASSWORD)
    with open(names, 'w') as f:
        f.write('\n'.join(hosts))


if __name__ == '__main__':
    main(*sys.argv[1:3])
