package lighting.function

/**
 * Represents a function with no parameters. This interface is used to encapsulate a single operation
 * that produces a result of type [R].
 *
 * @param R the type of the result returned by the function.
 */
fun interface NullaryFunction<R> {

    /**
     * Executes the function and returns the result.
     * @return the result of the function's execution.
     */
    operator fun invoke(): R

}
