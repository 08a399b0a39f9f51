package app.materials.ui

import androidx.compose.runtime.MutableState
import room.materials.MaterialDao

/** Loads a [MaterialEntity] by id into [resultState]. */
private suspend fun loadMaterialById(
    dao: MaterialDao,
    locationId: String,
    materialId: String,
    resultState: MutableState<Any?>,
) {
    // Set only after the query returns, replacing the earlier state value.
    resultState.value = dao.getById(locationId, materialId)
}
