// EntityKeyMapper's cases 21 (EditorItem's def, which has no id) and 25 to 27 (fields of R8's z.S0, which no stub holds), moved out of
// EntityKeyMapper.kt as they stood.
import app.backup2.EditorItem
            21 -> (value as EditorItem).def.id
import z.S0
            25 -> (value as S0).e
            26 -> (value as S0).f
            27 -> (value as S0).c
