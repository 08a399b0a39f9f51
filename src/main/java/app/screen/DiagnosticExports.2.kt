/*
 * Kind 8 returns ComponentFactory's root component built from the stored context.
 */
import app.ui4.ComponentFactory

            8 -> {
                return ComponentFactory.createRootComponent(this.context)
            }
