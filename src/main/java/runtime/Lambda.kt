/*
 * Base for lambda objects; it stores their arity and renders them as text through
 * Reflection.renderLambdaToString.
 */
package runtime

import java.io.Serializable
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.Reflection

abstract class Lambda<out R>(override val arity: Int) : FunctionBase<R>, Serializable {
    override fun toString(): String = Reflection.renderLambdaToString(this)
}
