// The Android steps that Maven has no plugin for, run at generate-sources:
// 1. each resolved AAR is unzipped and its artifact pointed at its classes.jar, so that kotlinc,
//    javac and surefire see it;
// 2. src/main/java, less the files that excluded-sources.txt names, is copied to target/app-src;
// 3. aapt2 links src/main/res with every AAR's res/ against Debian's framework-res.apk, writes R for
//    the app, for the other packages whose R the code imports and for every AAR package, and
//    writes Robolectric's test_config.properties.
import java.util.zip.ZipFile

def base = project.basedir
def target = new File(project.build.directory)
def aars = new File(target, 'aars')
aars.mkdirs()

def run = { List cmd ->
    def p = new ProcessBuilder(cmd.collect { it.toString() }).redirectErrorStream(true).start()
    def out = p.inputStream.text
    if (p.waitFor() != 0) throw new RuntimeException("${cmd[0]} failed:\n" + out)
}

def unzip = { File zip, File dir ->
    new ZipFile(zip).withCloseable { z ->
        z.entries().each { e ->
            def f = new File(dir, e.name)
            if (e.directory) { f.mkdirs(); return }
            f.parentFile.mkdirs()
            f.withOutputStream { o -> o << z.getInputStream(e) }
        }
    }
}

// 1. AARs
def libRes = []
def packages = ['com.solralor.optiontype', 'com.razorpay'] as LinkedHashSet
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    def dir = new File(aars, "${a.groupId}-${a.artifactId}-${a.version}")
    def done = new File(dir, '.done')
    if (!done.exists()) {
        dir.deleteDir()
        unzip(a.file, dir)
        def classes = new File(dir, 'classes.jar')
        if (!classes.exists()) {
            new java.util.jar.JarOutputStream(new FileOutputStream(classes)).close()
        }
        def res = new File(dir, 'res')
        if (res.directory && res.listFiles().length > 0) {
            run(['aapt2', 'compile', '--legacy', '--dir', res, '-o', new File(dir, 'res.zip')])
        }
        done.text = ''
    }
    a.file = new File(dir, 'classes.jar')
    def handler = new org.apache.maven.artifact.handler.DefaultArtifactHandler('aar')
    handler.addedToClasspath = true
    handler.language = 'java'
    a.artifactHandler = handler
    def flat = new File(dir, 'res.zip')
    if (flat.exists()) {
        libRes << flat
        def pkg = (new File(dir, 'AndroidManifest.xml').text =~ /package="([^"]+)"/)[0][1]
        packages << pkg
    }
}

// 2. sources less the excluded ones
def prop = { String k -> session.userProperties[k] ?: project.properties[k] }
def excluded = new File(prop('excluded.sources')).readLines()
        .collect { it.trim() }.findAll { it && !it.startsWith('#') } as Set
def src = new File(base, 'src/main/java')
def appSrc = new File(target, 'app-src')
appSrc.deleteDir()
src.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    def rel = base.toPath().relativize(f.toPath()).toString()
    if (excluded.contains(rel)) return
    def to = new File(appSrc, src.toPath().relativize(f.toPath()).toString())
    to.parentFile.mkdirs()
    to.bytes = f.bytes
}

// 3. resources
def gen = new File(target, 'generated-sources/r')
gen.deleteDir()
gen.mkdirs()
def appRes = new File(target, 'app-res.zip')
appRes.delete()
run(['aapt2', 'compile', '--dir', new File(base, 'src/main/res'), '-o', appRes])
def apk = new File(target, 'resources.ap_')
def manifest = new File(base, 'src/main/AndroidManifest.xml')
def link = ['aapt2', 'link', '-I', prop('framework.res'), '--manifest', manifest,
            '--java', gen, '--auto-add-overlay', '--no-version-vectors',
            '--extra-packages', packages.join(':'), '-o', apk]
def assets = new File(base, 'src/main/assets')
if (assets.directory) link += ['-A', assets]
libRes.each { link += ['-R', it] }
link += ['-R', appRes]
run(link)
project.addCompileSourceRoot(gen.path)

def config = new File(target, 'test-classes/com/android/tools/test_config.properties')
config.parentFile.mkdirs()
config.text = "android_merged_manifest=${manifest.path}\n" +
        "android_resource_apk=${apk.path}\n" +
        "android_custom_package=com.allaro.education\n"
