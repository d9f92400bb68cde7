package com.fenveria.tsf

import java.io.File
import java.util.jar.JarFile
import org.robolectric.config.AndroidConfigurer
import org.robolectric.internal.bytecode.InstrumentationConfiguration
import org.robolectric.internal.bytecode.Interceptors
import org.robolectric.internal.bytecode.ShadowProviders

/**
 * Robolectric leaves every class under "kotlin." out of its sandbox. The app's own helpers that
 * the shrinker placed in kotlin.collections and kotlin.reflect would then run outside it, on
 * classes and state the app never sees (RouteGeometry.isInsideHouse found no position). Here only the Kotlin
 * libraries' own classes stay out. Robolectric finds this class through META-INF/services.
 */
class SandboxConfigurer(providers: ShadowProviders) : AndroidConfigurer(providers) {
    override fun configure(builder: InstrumentationConfiguration.Builder, interceptors: Interceptors) {
        super.configure(builder, interceptors)
        builder.packagesToNotAcquire.remove("kotlin.")
        for (library in listOf(Unit::class.java, Class.forName("kotlin.reflect.full.KClasses"))) {
            JarFile(File(library.protectionDomain.codeSource.location.toURI())).use { jar ->
                jar.entries().asSequence().map { it.name }.filter { it.startsWith("kotlin/") && it.endsWith(".class") }
                    .forEach { builder.doNotAcquireClass(it.removeSuffix(".class").replace('/', '.')) }
            }
        }
    }
}
