// MovementLocationCollector's kinds other than 0 (the inventory card's movement location, kept in
// MovementLocationCollector.java), with the file's imports, moved out of MovementLocationCollector.java as they stood.
package app.inventory.composables;

import b0.Y_2;

import java.util.List;

import kotlinx.coroutines.flow.FlowCollector;

import n6.F_2;

import o6.o_2;

import room.materials.InventoryMovementEntity;

import x.h;
import x.m_2;

      case 1:
         // Kinds 1 to 4 only ever set true and never reset to false. Any value that is not an m_2
         // is ignored.
         if (((h)value) instanceof m_2) {
            this.state.setValue(true);
         }

         return F_2.a;
      case 2:
         if (((h)value) instanceof m_2) {
            this.state.setValue(true);
         }

         return F_2.a;
      case 3:
         if (((h)value) instanceof m_2) {
            this.state.setValue(true);
         }

         return F_2.a;
      default:
         if (((h)value) instanceof m_2) {
            this.state.setValue(true);
         }

         return F_2.a;
