package app.model

/** A field's initial text (LabelProvider kind 8), null when the field has none. */
class StringValue(val value: String?)
