/*
 * Creates a dynamic proxy that implements the given annotation interface; every method call on it
 * goes to the handler P6.d_2 builds from the class, map, methods and lazies.
 */
package app.util

import java.lang.reflect.Proxy

object AnnotationFactory {

    @JvmStatic
    fun createAnnotationInstance(
        annotationClass: Class<*>,
        map: Map<*, *>?,
        methods: List<*>
    ): Any {
        val lazy1 = lazy { map }
        val lazy2 = lazy { annotationClass to map }

        val handler = P6.d_2(annotationClass, map, lazy2, lazy1, methods)

        return Proxy.newProxyInstance(
            annotationClass.classLoader,
            arrayOf(annotationClass),
            handler
        )
    }
}
