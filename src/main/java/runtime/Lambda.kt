package runtime

import java.io.Serializable

/**
 * toString is rendered by Reflection rather than the default object text.
 */
abstract class Lambda<out R>(private val arity: Int) : FunctionBase<R>, Serializable {
    override fun toString(): String = Reflection.renderLambdaToString(this)
}
