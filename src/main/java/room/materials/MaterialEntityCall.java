/*
 * Casts each argument to MaterialEntity and returns whatever the MaterialsScreen
 * populateMaterialList item helper gives back. The class holds no fields, so one instance can
 * serve every call.
 */
package room.materials;

import E6.k_2;

public final class MaterialEntityCall implements k_2 {
    @Override
    public final Object invoke(Object object) {
        MaterialEntity materialEntity = (MaterialEntity)object;
        return MaterialsScreenKt$MaterialsScreen$2.MaterialsScreen_LazyListScope_populateMaterialList_lambda__2_lambda__1(materialEntity);
    }
}
