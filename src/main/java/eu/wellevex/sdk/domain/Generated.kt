package eu.wellevex.sdk.domain

/**
 * Marks generated-style code (plain holders and styles), which is left out of coverage.
 */
@Retention(AnnotationRetention.BINARY)
@Target(AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.CONSTRUCTOR)
annotation class Generated
