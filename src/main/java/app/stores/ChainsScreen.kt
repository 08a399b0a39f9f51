/*
 * Three single-line fields edit saveable strings. Save launches a coroutine in the composition's
 * scope and passes the trimmed name, with null for a slug or website that is blank after trimming.
 * onSaved runs only once ensureChain has returned.
 */
package app.stores

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import room.stores.StoreRepository

/**
 * The new store chain form (route stores/chain/new): name, slug and website. Save adds the chain
 * through StoreRepository.ensureChain, which returns an existing chain of the same name instead,
 * and then calls onSaved; Save stays disabled while the name is blank.
 */
@Composable
fun ChainsScreen(accountId: String, onCancel: () -> Unit, onSaved: () -> Unit) {
    val context = LocalContext.current
    // The scope belongs to this composable, so leaving the screen cancels a save that is still
    // running.
    val scope = rememberCoroutineScope()
    // rememberSaveable keeps the typed text across configuration changes, and each field starts
    // empty.
    var name by rememberSaveable { mutableStateOf("") }
    var slug by rememberSaveable { mutableStateOf("") }
    var website by rememberSaveable { mutableStateOf("") }

    Column(
        modifier = Modifier.fillMaxSize().padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        OutlinedTextField(value = name, onValueChange = { name = it }, modifier = Modifier.fillMaxWidth(), label = { Text("Chain Name *") }, singleLine = true)
        OutlinedTextField(value = slug, onValueChange = { slug = it }, modifier = Modifier.fillMaxWidth(), label = { Text("Slug (optional)") }, singleLine = true)
        OutlinedTextField(value = website, onValueChange = { website = it }, modifier = Modifier.fillMaxWidth(), label = { Text("Website (optional)") }, singleLine = true)
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            Button(
                enabled = name.isNotBlank(),
                onClick = {
                    scope.launch {
                        // Example: a slug of "  " becomes null, and a website of " a.com " becomes
                        // "a.com".
                        StoreRepository.ensureChain(context, accountId, name.trim(), slug.trim().ifBlank { null }, website.trim().ifBlank { null })
                        // If ensureChain throws, the launched coroutine stops here and onSaved is
                        // never called.
                        onSaved()
                    }
                },
            ) { Text("Save") }
            // Cancel calls onCancel directly, without saving or clearing the fields.
            OutlinedButton(onClick = onCancel) { Text("Cancel") }
        }
    }
}
