package app.navigation5

import app.model.NavTypes
import app.model.ObservableValue

// One shared argument setup; [variant] selects which configuration is applied.
class NavArgumentConfig(val variant: Int) : (ObservableValue) -> Unit {
    override fun invoke(builder: ObservableValue) {
        // Only 28 makes the argument nullable with a null value; 9 picks the alternate type;
        // others default.
        when (variant) {
            28 -> {
                builder.state.type = NavTypes.defaultType
                builder.state.isNullable = true
                builder.setValue(null)
            }
            9 -> builder.state.type = NavTypes.alternateType
            else -> builder.state.type = NavTypes.defaultType
        }
    }
}
