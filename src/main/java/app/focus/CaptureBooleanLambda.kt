package app.focus

import kotlin.jvm.internal.Ref

class CaptureBooleanLambda(
    val index: Int,
    val holder: Ref.ObjectRef<Boolean?>
) : (TargetNode) -> Boolean? {

    override fun invoke(modifier: TargetNode): Boolean? {
        // Stores the result in the shared holder as well as returning it.
        val newValue = modifier.requestFocus(index)
        // A null result also overwrites any earlier value in the holder.
        holder.element = newValue
        return newValue
    }
}
