package forms

import aa.f0_2

class ParametersBuilder(private val data: String, private val paramsMD5: String) : (f0_2) -> Unit {
    fun appendParameters(parameters: f0_2) {
        parameters.f("data", data)
        parameters.f("paramsMD5", paramsMD5)
    }

    /**
     * Lets an instance be passed directly as a parameters builder block.
     */
    override fun invoke(parameters: f0_2) {
        appendParameters(parameters)
    }
}
