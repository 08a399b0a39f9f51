package app.approval

class ActionDispatcher(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                value as String
                return Unit
            }
            1 -> {
                val scope = value as w0.L_2
                // Sets the 0x8000 bit and u once; repeat calls leave scope unchanged.
                if (scope.u != 1) {
                    scope.e = scope.e or 0x8000
                    scope.u = 1
                }
                return Unit
            }
            2 -> {
                // Kind 2 maps a row to its id.
                return (value as TaxonomyRow).id
            }
            else -> {
                value as String
                return Unit
            }
        }
    }
}
