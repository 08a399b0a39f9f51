#!/usr/bin/env python3
"""Rewrites, in the given .java/.kt files, the obfuscated names that NAMES.md joins in place
(Compose runtime Composer members, Kotlin function/Unit/coroutine types, Modifier, node setters).
Names that NAMES.md sends to stubs/ are left as they are. Run it on a file, then build and mend
what is left by hand:  python3 scripts/join-names.py src/main/java/app/x/Y.java ..."""
import re
import sys

COMPOSER = ('b0.r_2', 'b0.m_2', 'state.ComposerImpl', 'state.Composer', 'b0.Composer')
# Composer members: R8 name -> (Java form, Kotlin form); None means "same call with a new name".
CALLS = {
    'e0(': 'startRestartGroup(', 'u()': 'endRestartGroup()', 'W()': 'skipToGroupEnd()',
    'Y()': 'startDefaults()', 'r()': 'endDefaults()', 'c0(': 'startReplaceGroup(',
    'q(false)': 'endReplaceGroup()', 'q(true)': 'endNode()', 'g(': 'changed(', 'i(': 'changedInstance(',
    'h(': 'changed(', 'e(': 'changed(', 'f(': 'changed(', 'd(': 'changed(', 'c(': 'changed(',
    'Q()': 'rememberedValue()', 'n0(': 'updateRememberedValue(', 'k(': 'consume(',
    'g0()': 'startReusableNode()', 'l(': 'createNode(', 'q0()': 'useNode()', 'b(': 'apply(',
    'isSkipping()': 'getSkipping()',
}
PROPS_JAVA = {'F()': 'getSkipping()', 'C()': 'getDefaultsInvalid()', 'm()': 'getCurrentCompositionLocalMap()', 'S': 'getInserting()'}
PROPS_KT = {'F()': 'skipping', 'C()': 'defaultsInvalid', 'm()': 'currentCompositionLocalMap', 'S': 'inserting'}
TYPES = {
    'b0.r_2': 'Composer', 'b0.m_2': 'Composer', 'state.ComposerImpl': 'Composer', 'state.Composer': 'Composer',
    'b0.Composer': 'Composer', 'b0.r0_2': 'ScopeUpdateScope', 'b0.m0_2': 'CompositionLocalMap',
    'b0.Y_2': 'MutableState', 'b0.o0_2': 'MutableState', 'b0.h0_2': 'MutableState', 'b0.F_2': 'MutableState',
    'state.MutableState': 'MutableState', 'b0.S0': 'State', 'state.State': 'State',
    'b0.T0_2': 'ProvidableCompositionLocal', 'b0.e0_2': 'MutableIntState', 'b0.d0_2': 'MutableIntState',
    'j0.d_2': 'ComposableLambda', 'app.persistent.d_2': 'ComposableLambda', 'app.persistent.ComposableLambda': 'ComposableLambda',
    'p0.r_2': 'Modifier', 'ui.Modifier': 'Modifier', 'ui.core.Modifier': 'Modifier', 'p0.j_2': 'Alignment',
    'p0.e_2': 'Alignment', 'p0.i_2': 'Alignment.Vertical', 'N0.S_2': 'MeasurePolicy', 'z.w_2': 'MeasurePolicy',
    'z.C0_2': 'MeasurePolicy', 'w0.K_2': 'Shape', 'a1.N_2': 'TextStyle', 'e1.k_2': 'FontWeight',
    'Y.M6_2': 'Typography', 'Y.z0_2': 'ColorScheme', 'z.x_2': 'ColumnScope', 'z.r0_2': 'PaddingValues',
    'B.c_2': 'LazyItemScope', 'B.v_2': 'LazyListScope', 'B.j_2': 'LazyListScope', 'm1.c_2': 'Density',
    'm1.m_2': 'LayoutDirection', 'P0.e_2': 'Function0', 'P0.d_2': 'Function2', 'P0.c_2': 'Function1',
    'E6.a_2': 'Function0', 'E6.k_2': 'Function1', 'E6.n_2': 'Function2', 'E6.o_2': 'Function3',
    'E6.p_2': 'Function4', 'E6.q_2': 'Function5', 'functions.Function0': 'Function0',
    'functions.Function1': 'Function1', 'functions.ValueCallback': 'Function1', 'functions.Function2': 'Function2',
    'functions.Function3': 'Function3', 'n6.F_2': 'Unit', 'units.Unit': 'Unit', 'n6.l_2': 'Pair',
    'units.IntPair': 'Pair', 's6.d_2': 'Continuation', 'coroutines.Continuation': 'Continuation',
    'app.coroutines.Continuation': 'Continuation', 'app.coroutines.internal.Continuation': 'Continuation',
    'u6.c_2': 'ContinuationImpl', 'u6.j_2': 'SuspendLambda', 'M1.c_2': 'Preferences.Key',
    'M1.a_2': 'MutablePreferences',
}
IMPORTS = {
    'Composer': 'androidx.compose.runtime.Composer', 'ScopeUpdateScope': 'androidx.compose.runtime.ScopeUpdateScope',
    'CompositionLocalMap': 'androidx.compose.runtime.CompositionLocalMap', 'MutableState': 'androidx.compose.runtime.MutableState',
    'State': 'androidx.compose.runtime.State', 'ProvidableCompositionLocal': 'androidx.compose.runtime.ProvidableCompositionLocal',
    'MutableIntState': 'androidx.compose.runtime.MutableIntState', 'ComposableLambda': 'androidx.compose.runtime.internal.ComposableLambda',
    'Modifier': 'androidx.compose.ui.Modifier', 'Alignment': 'androidx.compose.ui.Alignment',
    'Alignment.Vertical': 'androidx.compose.ui.Alignment', 'MeasurePolicy': 'androidx.compose.ui.layout.MeasurePolicy',
    'Shape': 'androidx.compose.ui.graphics.Shape', 'TextStyle': 'androidx.compose.ui.text.TextStyle',
    'FontWeight': 'androidx.compose.ui.text.font.FontWeight', 'Typography': 'androidx.compose.material3.Typography',
    'ColorScheme': 'androidx.compose.material3.ColorScheme', 'ColumnScope': 'androidx.compose.foundation.layout.ColumnScope',
    'PaddingValues': 'androidx.compose.foundation.layout.PaddingValues', 'LazyItemScope': 'androidx.compose.foundation.lazy.LazyItemScope',
    'LazyListScope': 'androidx.compose.foundation.lazy.LazyListScope', 'Density': 'androidx.compose.ui.unit.Density',
    'LayoutDirection': 'androidx.compose.ui.unit.LayoutDirection', 'Function0': 'kotlin.jvm.functions.Function0',
    'Function1': 'kotlin.jvm.functions.Function1', 'Function2': 'kotlin.jvm.functions.Function2',
    'Function3': 'kotlin.jvm.functions.Function3', 'Function4': 'kotlin.jvm.functions.Function4',
    'Function5': 'kotlin.jvm.functions.Function5', 'Unit': 'kotlin.Unit', 'Pair': 'kotlin.Pair',
    'Continuation': 'kotlin.coroutines.Continuation', 'ContinuationImpl': 'kotlin.coroutines.jvm.internal.ContinuationImpl',
    'SuspendLambda': 'kotlin.coroutines.jvm.internal.SuspendLambda', 'Preferences.Key': 'androidx.datastore.preferences.core.Preferences',
    'MutablePreferences': 'androidx.datastore.preferences.core.MutablePreferences',
}
KOTLIN_BUILTIN = {'Function0', 'Function1', 'Function2', 'Function3', 'Function4', 'Function5', 'Unit', 'Pair'}


def split_args(s, start):
    """Arguments of the call whose '(' is at s[start - 1]; returns (args, index after ')')."""
    depth, i, cur, args, quote = 1, start, '', [], None
    while i < len(s):
        ch = s[i]
        if quote:
            cur += ch
            if ch == '\\':
                cur += s[i + 1]; i += 1
            elif ch == quote:
                quote = None
        elif ch in '"\'':
            quote = ch; cur += ch
        elif ch in '([{':
            depth += 1; cur += ch
        elif ch in ')]}':
            depth -= 1
            if depth == 0:
                args.append(cur); return args, i + 1
            cur += ch
        elif ch == ',' and depth == 1:
            args.append(cur); cur = ''
        else:
            cur += ch
        i += 1
    raise ValueError('unbalanced call')


def composer_vars(s, kotlin):
    names = set(['$composer', 'composer'])
    for t in COMPOSER:
        e = re.escape(t)
        short = t.split('.')[-1]
        pat = '(?:%s|(?<![\\w.])%s)' % (e, re.escape(short)) if re.search(r'^import %s;?\s*$' % e, s, re.M) else e
        names.update(re.findall(pat + r'\??\s+([\w$]+)\s*[=;,)]', s))
        names.update(re.findall(r'([\w$]+)\s*:\s*' + pat + r'\b', s))
        names.update(re.findall(r'(?:val|var)\s+([\w$]+)\s*=\s*[\w$.()]+\s+as\??\s+' + pat + r'\b', s))
    return {n for n in names if n not in ('it', 'this')}


def rewrite(s, kotlin):
    vars_ = composer_vars(s, kotlin)
    alt = '|'.join(re.escape(v) for v in sorted(vars_, key=len, reverse=True))
    recv = r'((?<![\w$.])(?:%s)|\(\s*\([\w.]+\)\s*[\w$]+\s*\)|\(\s*[\w$]+\s+as\??\s+[\w.]+\s*\))(\??\.)' % alt
    props = PROPS_KT if kotlin else PROPS_JAVA
    # compound key hash: Long.hashCode(x.T) / x.T.hashCode()
    s = re.sub(r'Long\.hashCode\(' + recv + r'T\)', lambda m: m.group(1) + m.group(2) + ('compoundKeyHash' if kotlin else 'getCompoundKeyHash()'), s)
    s = re.sub(recv + r'T\.hashCode\(\)', lambda m: m.group(1) + m.group(2) + ('compoundKeyHash' if kotlin else 'getCompoundKeyHash()'), s)
    s = re.sub(recv + r'T\((.*?), (.*?)\)(?=\))', lambda m: '%s%sshouldExecute(%s, %s)' % (m.group(1), m.group(2), m.group(4), m.group(3)), s)
    for old, new in list(props.items()) + list(CALLS.items()):
        if old == 'S':
            s = re.sub(recv + r'S\b(?!\s*\()', lambda m: m.group(1) + m.group(2) + new, s)
        else:
            s = re.sub(recv + re.escape(old), lambda m: m.group(1) + m.group(2) + new, s)
    # scope.d = block -> scope.updateScope(block)
    s = re.sub(r'([\w$]+)\.d = (.+?);\n', lambda m: '%s.updateScope(%s);\n' % (m.group(1), m.group(2)) if 'Scope' in m.group(1) or 'scope' in m.group(1) else m.group(0), s) if not kotlin else \
        re.sub(r'(\S+?)\??\.d = (.+)\n', lambda m: '%s?.updateScope(%s)\n' % (m.group(1).rstrip('?'), m.group(2)) if 'u()' in m.group(1) or 'endRestartGroup' in m.group(1) or 'scope' in m.group(1).lower() else m.group(0), s)
    # statics
    empty = 'Composer.Empty' if kotlin else 'Composer.Companion.getEmpty()'
    s = re.sub(r'\bb0\.l_2\.a\b', empty, s)
    s = re.sub(r'\bp0\.o_2\.a\b', 'Modifier' if kotlin else 'Modifier.Companion', s)
    s = re.sub(r'\bp0\.o_2\b', 'Modifier.Companion', s)
    s = re.sub(r'\bn6\.F_2\.a\b', 'Unit' if kotlin else 'Unit.INSTANCE', s)
    s = re.sub(r'(?<![\w.])F_2\.a\b', 'Unit' if kotlin else 'Unit.INSTANCE', s) if re.search(r'^import n6\.F_2;?$', s, re.M) else s
    if kotlin:
        s = re.sub(r'([\w$]+)\.consume\(Y\.A0_2\.a\)\.([a-zA-Z])\b(?!\()', r'Y.z0_2.\2(\1.consume(Y.A0_2.a))', s)
        s = re.sub(r'([\w$]+)\.consume\(Y\.N6_2\.a\)\.([a-o])\b(?!\()', lambda m: '%s.consume(Y.N6_2.a).%s' % (m.group(1), ['displayLarge', 'displayMedium', 'displaySmall', 'headlineLarge', 'headlineMedium', 'headlineSmall', 'titleLarge', 'titleMedium', 'titleSmall', 'bodyLarge', 'bodyMedium', 'bodySmall', 'labelLarge', 'labelMedium', 'labelSmall'][ord(m.group(2)) - 97]), s)
    s = re.sub(r'\bt6\.a_2\.COROUTINE_SUSPENDED\b', 'COROUTINE_SUSPENDED' if kotlin else 'IntrinsicsKt.getCOROUTINE_SUSPENDED()', s)
    s = re.sub(r'\bt6\.a_2\b', 'Any' if kotlin else 'Object', s)
    statics = [
        (r'\bAndroidCompositionLocals_androidKt\.a\b', 'LocalConfiguration', 'AndroidCompositionLocals_androidKt.getLocalConfiguration()'),
        (r'\bAndroidCompositionLocals_androidKt\.b\b', 'LocalContext', 'AndroidCompositionLocals_androidKt.getLocalContext()'),
        (r'\bQ0\.p0_2\.h\b', 'LocalDensity', 'CompositionLocalsKt.getLocalDensity()'),
        (r'\bQ0\.p0_2\.n\b', 'LocalLayoutDirection', 'CompositionLocalsKt.getLocalLayoutDirection()'),
        (r'\bQ0\.p0_2\.s\b', 'LocalViewConfiguration', 'CompositionLocalsKt.getLocalViewConfiguration()'),
        (r'\be1\.k_2\.i\b', 'FontWeight.Normal', 'FontWeight.Companion.getNormal()'),
        (r'\be1\.k_2\.k\b', 'FontWeight.SemiBold', 'FontWeight.Companion.getSemiBold()'),
        (r'\be1\.k_2\.l\b', 'FontWeight.Bold', 'FontWeight.Companion.getBold()'),
        (r'\bW7\.y_2\.q\(', 'StringsKt.startsWith(', 'StringsKt.startsWith('),
        (r'\b(?:app\.util\.)?f4_2\.c\(', 'compareValues(', 'ComparisonsKt.compareValues('),
        (r'\b(?:app\.util\.)?s3_2\.c\(', 'ResultKt.throwOnFailure(', 'ResultKt.throwOnFailure('),
        (r'\bo6\.p_2\.i\(', 'listOf(*', 'CollectionsKt.listOf('),
        (r'\bb0\.e_2\.j\b', 'androidx.compose.runtime.structuralEqualityPolicy()', 'SnapshotStateKt.structuralEqualityPolicy()'),
        (r'\bb0\.e_2\.k\b', 'androidx.compose.runtime.referentialEqualityPolicy()', 'SnapshotStateKt.referentialEqualityPolicy()'),
        (r'\bb0\.s_2\.r\(', 'androidx.compose.runtime.mutableStateOf(', 'b0.s_2.r('),
    ]
    for pat, kt, java in statics:
        if kotlin and ('y_2' in pat or 's3_2' in pat):
            continue
        s = re.sub(pat, kt if kotlin else java, s)
    if kotlin:
        i = 0
        while True:
            i = s.find('W7.y_2.q(', i)
            if i < 0:
                break
            args, end = split_args(s, i + len('W7.y_2.q('))
            rep = '%s.startsWith(%s, %s)' % (args[0].strip(), args[1].strip(), args[2].strip())
            s = s[:i] + rep + s[end:]
            i += len(rep)
    for letter, name in (('e', 'TopStart'), ('k', 'Center'), ('p', 'Top'), ('q', 'CenterVertically'), ('s', 'Start'), ('t', 'CenterHorizontally'), ('u', 'End')):
        s = re.sub(r'\bp0\.c_2\.%s\b' % letter, ('Alignment.%s' if kotlin else 'Alignment.Companion.get%s()') % name, s)
    # new j0.d_2(block, tracked, key) -> composableLambdaInstance(key, tracked, block)
    for ctor in ('new j0.d_2(', 'j0.d_2(', 'new d_2(', 'new ComposableLambda(', 'ComposableLambda(') if True else ():
        i = 0
        while True:
            i = s.find(ctor, i)
            if i < 0:
                break
            if ctor[0] not in 'n' and i > 0 and (s[i - 1].isalnum() or s[i - 1] in '._'):
                i += len(ctor); continue
            if ctor in ('new d_2(', 'd_2(') and not re.search(r'^import app\.persistent\.d_2;?$', s, re.M):
                i += len(ctor); continue
            try:
                args, end = split_args(s, i + len(ctor))
            except ValueError:
                break
            if len(args) != 3:
                i += len(ctor); continue
            fn = 'composableLambdaInstance' if kotlin else 'ComposableLambdaKt.composableLambdaInstance'
            rep = '%s(%s, %s, %s)' % (fn, args[2].strip(), args[1].strip(), args[0].strip())
            s = s[:i] + rep + s[end:]
            i += len(rep)
    s = re.sub(r'\bb0\.e_2(?=\s+[\w$]+\s*=)', 'Any' if kotlin else 'Object', s)
    # types
    for old, new in sorted(TYPES.items(), key=lambda kv: -len(kv[0])):
        short = old.split('.')[-1]
        imported = re.search(r'^import %s;?\s*$' % re.escape(old), s, re.M)
        s = re.sub(r'^import %s;?\s*\n' % re.escape(old), '', s, flags=re.M)
        keep = r'(?!\.\w+\()' if old == 'Y.z0_2' else ''
        s = re.sub(r'(?<![\w.])%s\b%s' % (re.escape(old), keep), new, s)
        if imported:
            s = re.sub(r'(?<![\w.$])%s\b(?!\s*\()' % re.escape(short), new, s)
    if kotlin:
        # Kotlin wants the type arguments that the R8 classes did not have
        s = re.sub(r'(?<![\w.])Function([0-5])\b(?![<(.])', lambda m: 'Function%s<%s>' % (m.group(1), ', '.join(['Any?'] * (int(m.group(1)) + 1))), s)
        s = re.sub(r'(?<![\w.])(MutableState|Continuation|Pair)\b(?![<(.])', lambda m: m.group(1) + ('<Any?, Any?>' if m.group(1) == 'Pair' else '<Any?>'), s)
        s = re.sub(r'(?<![\w.])(State|ProvidableCompositionLocal|Preferences\.Key)\b(?![<(.])', r'\1<*>', s)
    # Typography styles and ColorScheme roles read by their R8 field letters
    styles = ['displayLarge', 'displayMedium', 'displaySmall', 'headlineLarge', 'headlineMedium', 'headlineSmall',
              'titleLarge', 'titleMedium', 'titleSmall', 'bodyLarge', 'bodyMedium', 'bodySmall', 'labelLarge',
              'labelMedium', 'labelSmall']
    expr = r'(?:[^()]|\((?:[^()]|\([^()]*\))*\))*?'
    if kotlin:
        s = re.sub(r'\((%s) as Typography\)\.([a-o])\b' % expr, lambda m: '(%s as Typography).%s' % (m.group(1), styles[ord(m.group(2)) - 97]), s)
        s = re.sub(r'\((%s) as ColorScheme\)\.([a-zA-Z])\b(?!\()' % expr, lambda m: 'Y.z0_2.%s(%s as ColorScheme)' % (m.group(2), m.group(1)), s)
    else:
        s = re.sub(r'\(\(Typography\) (%s)\)\.([a-o])\b(?!\()' % expr, lambda m: '((Typography) %s).get%s()' % (m.group(1), styles[ord(m.group(2)) - 97][0].upper() + styles[ord(m.group(2)) - 97][1:]), s)
        s = re.sub(r'\(\(ColorScheme\) (%s)\)\.([a-zA-Z])\b(?!\()' % expr, lambda m: 'Y.z0_2.%s((ColorScheme) %s)' % (m.group(2), m.group(1)), s)
    # imports for what is now named
    need = set()
    for name, fq in IMPORTS.items():
        head = name.split('.')[0]
        if kotlin and name in KOTLIN_BUILTIN:
            continue
        if re.search(r'(?<![\w.])%s\b' % re.escape(head), s) and not re.search(r'^import %s;?$' % re.escape(fq), s, re.M):
            need.add(fq if name != 'Preferences.Key' else 'androidx.datastore.preferences.core.Preferences')
    if not kotlin:
        if 'ComposableLambdaKt.' in s: need.add('androidx.compose.runtime.internal.ComposableLambdaKt')
        if 'IntrinsicsKt.' in s: need.add('kotlin.coroutines.intrinsics.IntrinsicsKt')
        for fq in ('androidx.compose.ui.platform.AndroidCompositionLocals_androidKt', 'androidx.compose.ui.platform.CompositionLocalsKt',
                   'kotlin.text.StringsKt', 'kotlin.comparisons.ComparisonsKt', 'kotlin.ResultKt', 'kotlin.collections.CollectionsKt',
                   'androidx.compose.runtime.SnapshotStateKt'):
            if fq.rsplit('.', 1)[1] + '.' in s and 'import ' + fq not in s: need.add(fq)
    else:
        if 'composableLambdaInstance(' in s: need.add('androidx.compose.runtime.internal.composableLambdaInstance')
        if re.search(r'(?<![\w.])COROUTINE_SUSPENDED\b', s): need.add('kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED')
        for name, fq in (('LocalConfiguration', 'androidx.compose.ui.platform.LocalConfiguration'), ('LocalContext', 'androidx.compose.ui.platform.LocalContext'),
                         ('LocalDensity', 'androidx.compose.ui.platform.LocalDensity'), ('LocalLayoutDirection', 'androidx.compose.ui.platform.LocalLayoutDirection'),
                         ('LocalViewConfiguration', 'androidx.compose.ui.platform.LocalViewConfiguration')):
            if re.search(r'(?<![\w.])%s\b' % name, s): need.add(fq)
    if kotlin and re.search(r'\.(startReusableNode|createNode|useNode|apply|startReplaceGroup|endReplaceGroup|startDefaults|endDefaults|defaultsInvalid|skipToGroupEnd|startRestartGroup|endRestartGroup|endNode|shouldExecute)\b', s) \
            and 'InternalComposeApi' not in s:
        s = '@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)\n' + s
    need = {fq for fq in need if not re.search(r'^import %s;?\s*$' % re.escape(fq), s, re.M)}
    if need:
        m = re.search(r'^package [\w.]+;?\s*\n', s, re.M)
        pos = m.end() if m else 0
        block = ''.join('import %s%s\n' % (fq, '' if kotlin else ';') for fq in sorted(need))
        s = s[:pos] + '\n' + block + s[pos:]
    return s


for path in sys.argv[1:]:
    text = open(path, encoding='utf-8').read()
    out = rewrite(text, path.endswith('.kt'))
    if out != text:
        open(path, 'w', encoding='utf-8').write(out)
        print('rewrote', path)
