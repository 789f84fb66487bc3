/*
 * A class reference that builds equality, hashing and a string form from the wrapped Java class
 * alone, without Kotlin reflection.
 */
package runtime

import kotlin.jvm.internal.ClassBasedDeclarationContainer
import kotlin.reflect.KCallable

internal class ClassReference(
    override val jClass: Class<*>,
    private val moduleName: String
) : ClassBasedDeclarationContainer {
    /**
     * moduleName takes no part in equality or hashing, so references to the same class from
     * different modules are equal.
     */
    override fun equals(other: Any?): Boolean =
        other is ClassReference && jClass == other.jClass

    override fun hashCode(): Int = jClass.hashCode()

    override fun toString(): String = "$jClass (Kotlin reflection is not available)"

    /**
     * Members need Kotlin reflection, which this reference does without.
     */
    override val members: Collection<KCallable<*>>
        get() = throw KotlinReflectionNotSupportedError()
}
