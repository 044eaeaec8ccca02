/*
 * Shows a remote-config JSON tree as an editable screen and saves it on request.
 * showCloseableDialog waits for the view model's state to be non-null, then puts showCloseButton
 * in the top bar and showSelectableMenu in the body. The menu flattens the tree's second level
 * into rows, keeps only keys found in the options map, and lets showConfigItem pick a widget by
 * flag type. Object and array values open through showExpandableList, which recurses into
 * showStringItem, showObjectItem or showArrayItem for each child. Every edit is written straight
 * into the node's state, and Save launches SaveRemoteConfigCoroutine through the view model.
 */
package app.config.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDropDown
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.remoteconfig.RemoteConfigViewModel
import app.remoteconfig.SaveRemoteConfigCoroutine
import app.fasting.typography.FastingExtraColorSchema
import app.debug.flags.BooleanFeatureFlag
import app.debug.flags.FeatureFlagBase
import app.debug.flags.JsonCacheSource
import app.debug.flags.OptionSource
import app.debug.flags.StringSource
import app.flags.Availability
import tree.ArrayNode
import tree.JsonElementModel
import tree.ObjectNode
import tree.PrimitiveNode
import androidx.compose.material3.Scaffold
import scrollbars.verticalScrollbar
import app.ui.components.HorizontalSpacer
import app.theme.ExtendedThemeKey

// --- Root Container ---

@Composable
fun showCloseableDialog(onClose: () -> Unit, viewModel: RemoteConfigViewModel) {
    // The close button sits in the top bar, and the editable list with its Save button fills the
    // content area. Nothing is shown until the flags have loaded.
    val model = viewModel.state.collectAsState().value ?: return
    // innerPadding goes to the menu so the list starts below the top bar; the save lambda builds a
    // new SaveRemoteConfigCoroutine for the view model and invokes it inside viewModel.launch.
    Scaffold(
        topBar = {
            showCloseButton(onClose)
        },
        content = { innerPadding ->
            showSelectableMenu(
                node = model,
                options = viewModel.remoteConfigs,
                onSelect = { viewModel.launch(auto = false) { SaveRemoteConfigCoroutine(viewModel)() } },
                modifier = Modifier.padding(innerPadding)
            )
        }
    )
}

// --- Text Items ---

@Composable
fun showTextField(label: String, node: PrimitiveNode, modifier: Modifier = Modifier) {
    Column(modifier = modifier, horizontalAlignment = Alignment.Start) {
        // Each keystroke replaces the node's stored string as-is, with no parsing or checking, so
        // the tree always holds exactly what is typed.
        TextField(
            value = node.state.value,
            onValueChange = { node.state.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = {
                Text(label)
            }
        )
    }
}

/**
 * Shows one leaf of an expanded object or array as a label beside a single-line field that edits
 * the node in place; it throws IllegalStateException unless an extended color scheme of type
 * FastingExtraColorSchema is provided.
 */
@Composable
fun showStringItem(label: String, node: PrimitiveNode, modifier: Modifier = Modifier) {
    // Remembered so the same source survives recomposition; it is handed to focusable so the whole
    // row can take focus.
    val interactionSource = remember { MutableInteractionSource() }
    Row(
        modifier = modifier
            .padding(vertical = 8.dp)
            .focusable(interactionSource = interactionSource),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The extended palette has to be provided by ExtendedMaterialTheme.
        val extraColors = ExtendedThemeKey.local.current as? FastingExtraColorSchema
            ?: throw IllegalStateException(
                "No instance of " + FastingExtraColorSchema::class.simpleName +
                    " provided. Check your ExtendedMaterialTheme declaration"
            )
        // A long label stays on one line and scrolls sideways.
        Text(
            text = label,
            modifier = Modifier
                .weight(1f)
                .horizontalScroll(rememberScrollState()),
            color = Color(extraColors.secondaryText.toULong()),
            maxLines = 1,
            style = MaterialTheme.typography.bodyMedium
        )
        // Both the label and this field have weight 1f, so they split the width left after the
        // 10.dp gap into equal halves.
        OutlinedTextField(
            value = node.state.value,
            onValueChange = { node.state.value = it },
            modifier = Modifier.weight(1f),
            singleLine = true
        )
    }
}

// --- Collections ---

@Composable
fun showExpandableList(
    title: String,
    items: List<Pair<String, JsonElementModel>>,
    expanded: Boolean,
    onToggle: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Holds no state of its own: the caller supplies expanded and onToggle, so the open or closed
    // state lives wherever the caller keeps it.
    Column(modifier = modifier.padding(vertical = 8.dp)) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 56.dp)
                .border(0.5.dp, MaterialTheme.colorScheme.primary, RoundedCornerShape(8.dp))
                .clickable(onClick = onToggle)
                .padding(horizontal = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The extended palette has to be provided by ExtendedMaterialTheme.
            val extraColors = ExtendedThemeKey.local.current as? FastingExtraColorSchema
                ?: throw IllegalStateException(
                    "No instance of " + FastingExtraColorSchema::class.simpleName +
                        " provided. Check your ExtendedMaterialTheme declaration"
                )
            // weight(1f) lets the title take all width left over by the arrow icon.
            Text(
                text = title,
                modifier = Modifier.weight(1f),
                color = Color(extraColors.secondaryText.toULong()),
                style = MaterialTheme.typography.bodyMedium
            )
            // The arrow is enlarged by half and turned 180 degrees while expanded, so it points up
            // when the list is open; it has no content description.
            Icon(
                imageVector = Icons.Filled.ArrowDropDown,
                contentDescription = null,
                modifier = Modifier
                    .scale(1.5f)
                    .rotate(if (expanded) 180f else 0f),
                tint = MaterialTheme.colorScheme.onBackground
            )
        }
        // Children are composed only while expanded is true, with the default enter and exit
        // animation.
        AnimatedVisibility(visible = expanded) {
            Column(
                modifier = Modifier.fillMaxWidth()
            ) {
                // Each child is shown by the item composable that fits its node type.
                items.forEach { (key, value) ->
                    when (value) {
                        is PrimitiveNode -> showStringItem(key, value)
                        is ObjectNode -> showObjectItem(key, value)
                        is ArrayNode -> showArrayItem(key, value)
                    }
                }
            }
        }
    }
}

/**
 * Keeps the open or closed state in the node's own expanded value, so it lasts as long as that
 * node does; the header reads, for example, "limits: object".
 */
@Composable
fun showObjectItem(label: String, node: ObjectNode, modifier: Modifier = Modifier) {
    showExpandableList(
        title = label + ": object",
        items = node.entities,
        expanded = node.expanded.value,
        onToggle = { node.expanded.value = !node.expanded.value },
        modifier = modifier
    )
}

@Composable
fun showArrayItem(label: String, node: ArrayNode, modifier: Modifier = Modifier) {
    // Array elements have no keys, so each gets a label from its position: a three-element array
    // yields "item 0", "item 1" and "item 2", rebuilt on every recomposition.
    val itemsList = node.items.mapIndexed { index, item ->
        "item $index" to item
    }

    showExpandableList(
        title = label + ": array",
        items = itemsList,
        expanded = node.expanded.value,
        onToggle = { node.expanded.value = !node.expanded.value },
        modifier = modifier
    )
}

// --- Feature Flags ---

@Composable
fun showToggleItem(node: PrimitiveNode, option: OptionSource, modifier: Modifier = Modifier) {
    // A flag whose option resolves to Availability is shown as a switch; any other option type
    // falls back to free text.
    val optionEnum = option.findOption()
    if (optionEnum is Availability) {
        // The switch is on only when the stored string equals Availability.SHOW.key; turning it
        // off stores an empty string, and any other stored value also shows as off.
        showSwitchRow(
            label = option.flag.key,
            checked = node.state.value == Availability.SHOW.key,
            onCheckedChange = {
                node.state.value = if (it) Availability.SHOW.key else ""
            },
            modifier = modifier
        )
    } else {
        // Gets the same extra vertical padding that showConfigItem gives StringSource fields, so
        // both text layouts line up.
        showTextField(
            label = option.flag.key,
            node = node,
            modifier = modifier.padding(top = 8.dp, bottom = 12.dp)
        )
    }
}

// --- Switch ---

@Composable
fun showSwitchRow(
    label: String,
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    // Stateless: the switch moves only when the caller writes a new value through onCheckedChange
    // and recomposition passes the new checked value back.
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The extended palette has to be provided by ExtendedMaterialTheme.
        val extraColors = ExtendedThemeKey.local.current as? FastingExtraColorSchema
            ?: throw IllegalStateException(
                "No instance of " + FastingExtraColorSchema::class.simpleName +
                    " provided. Check your ExtendedMaterialTheme declaration"
            )
        Text(
            text = label,
            modifier = Modifier.weight(1f),
            color = Color(extraColors.secondaryText.toULong()),
            style = MaterialTheme.typography.bodyMedium
        )
        // Keeps a 12.dp gap between the weighted label and the switch.
        HorizontalSpacer(12.dp)
        Switch(
            checked = checked,
            onCheckedChange = onCheckedChange
        )
    }
}

// --- Config Items ---

@Composable
fun showConfigItem(rcModel: JsonElementModel, remoteConfig: FeatureFlagBase, modifier: Modifier = Modifier) {
    // The first matching branch wins, and a flag of any other type shows nothing. The model must
    // match the flag kind: PrimitiveNode for option, string and boolean flags, ObjectNode for
    // JsonCacheSource, otherwise the cast throws ClassCastException.
    when (remoteConfig) {
        is OptionSource -> {
            showToggleItem(rcModel as PrimitiveNode, remoteConfig, modifier)
        }
        is StringSource -> {
            showTextField(
                label = remoteConfig.flag.key,
                node = rcModel as PrimitiveNode,
                modifier = modifier.padding(top = 8.dp, bottom = 12.dp)
            )
        }
        is BooleanFeatureFlag -> {
            // parseBoolean is true only for "true" in any letter case, so "TRUE" shows on while
            // "", "1" or "yes" show off; toggling writes back "true" or "false".
            showSwitchRow(
                label = remoteConfig.flag.key,
                checked = java.lang.Boolean.parseBoolean((rcModel as PrimitiveNode).state.value),
                onCheckedChange = {
                    (rcModel as PrimitiveNode).state.value = it.toString()
                },
                modifier = modifier
            )
        }
        is JsonCacheSource -> {
            // A cached JSON flag is shown as one expandable group whose open state is stored on
            // its ObjectNode.
            showExpandableList(
                title = remoteConfig.flag.key,
                items = (rcModel as ObjectNode).entities,
                expanded = (rcModel as ObjectNode).expanded.value,
                onToggle = {
                    (rcModel as ObjectNode).expanded.value = !(rcModel as ObjectNode).expanded.value
                },
                modifier = modifier
            )
        }
    }
}

// --- Config List ---

@Composable
fun showSelectableMenu(
    node: ObjectNode,
    options: Map<String, FeatureFlagBase>,
    onSelect: () -> Unit,
    modifier: Modifier = Modifier,
    holder: LazyListState = rememberLazyListState()
) {
    // The list gets weight(1f) inside this column, so it takes only the height left after the Save
    // button and the button stays on screen.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
    ) {
        // The same holder drives the list and verticalScrollbar, so the scrollbar follows the
        // list's scroll position.
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .weight(1f)
                .verticalScrollbar(holder),
            state = holder
        ) {
            // Rows follow the order of the groups' entries (the loaded tree's top level holds the
            // groups). An entry whose key has no match in options is skipped, and an option with no entry is never shown.
            items(node.entities.flatMap { (it.second as? ObjectNode)?.entities.orEmpty() }) { (key, model) ->
                options[key]?.let { showConfigItem(model, it) }
            }
        }
        // Calls onSelect; from showCloseableDialog this starts the save of the edited tree.
        Button(
            onClick = onSelect,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp)
                .padding(horizontal = 16.dp)
        ) {
            Text(text = "Save")
        }
    }
}

// --- Utilities ---

@Composable
fun showTitle(title: String, modifier: Modifier = Modifier) {
    // Draws the heading in the primary color with the headlineSmall style.
    Text(
        text = title,
        modifier = modifier,
        color = MaterialTheme.colorScheme.primary,
        style = MaterialTheme.typography.headlineSmall
    )
}

/**
 * Top bar titled "Remote config" whose left navigation slot holds a close icon that calls onClick;
 * the bar's container uses the theme background color.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showCloseButton(onClick: () -> Unit) {
    TopAppBar(
        title = {
            showTitle("Remote config")
        },
        navigationIcon = {
            IconButton(onClick = onClick) {
                // No content description is given, so accessibility services get no label for this
                // close icon.
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = null
                )
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = MaterialTheme.colorScheme.background,
            titleContentColor = MaterialTheme.colorScheme.background
        )
    )
}

// --- Constants ---

val ItemSpacing = 10.dp
