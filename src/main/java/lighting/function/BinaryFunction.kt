package lighting.function

/**
 * Represents a function that takes two arguments of types [P1] and [P2] and produces a result of type [R].
 *
 * @param P1 the type of the first input to the function.
 * @param P2 the type of the second input to the function.
 * @param R the type of the result of the function.
 */
fun interface BinaryFunction<P1, P2, R> {

    /**
     * Executes the function with the provided inputs and returns the result.
     * @param first the first input parameter of type [P1].
     * @param second the second input parameter of type [P2].
     * @return the result of the function's execution.
     */
    operator fun invoke(first: P1, second: P2): R

}
