package lighting.function

/**
 * Represents a function that takes a single argument of type [P1] and produces a result of type [R].
 *
 * @param P1 the type of the input to the function.
 * @param R the type of the result of the function.
 */
fun interface UnaryFunction<P1, R> {

    /**
     * Executes the function with the provided input and returns the result.
     * @param input the input parameter of type [P1].
     * @return the result of the function's execution.
     */
    operator fun invoke(input: P1): R

}
