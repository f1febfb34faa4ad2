/*
 * Supplies the app's text inputs. The email, password and username fields all delegate to the
 * private SunsetTextField, which fixes the white, borderless single-line look, the label, the
 * keyboard type and the error line, so they differ only in label, keyboard and trailing content.
 * PasswordTextField also owns a local flag that switches both its eye icon and the masking of the
 * text. CustomTextField is a transparent multi-line field with a placeholder, and ChatTextField is
 * an outlined comment box whose send button calls onSend. Every field is controlled: the caller
 * supplies the value, and each edit is only reported through the update callback.
 */
package com.torremex.sunset.ui.common

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material.icons.outlined.Visibility
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import com.torremex.sunset.R

@Composable
fun EmailTextField(
    email: String,
    updateEmail: (String) -> Unit,
    isError: Boolean = false,
    @StringRes errorTextId: Int? = null,
    trailingIcon: @Composable () -> Unit = TextFieldsComposables.noTrailingIcon,
    enabled: Boolean = true,
) {
    // KeyboardType.Email only asks for an e-mail keyboard layout and does not check the address.
    // Invalid input is shown only through isError and errorTextId.
    SunsetTextField(email, updateEmail, R.string.email_address, isError, errorTextId, trailingIcon, enabled, KeyboardType.Email)
}

/**
 * helpIcon, when given, stands before the error text.
 */
@Composable
fun PasswordTextField(
    password: String,
    updatePassword: (String) -> Unit,
    isError: Boolean = false,
    @StringRes errorTextId: Int? = null,
    helpIcon: (@Composable () -> Unit)? = null,
) {
    // Held with remember, so the choice survives recomposition but starts masked again whenever
    // the field re-enters the composition or the activity is recreated.
    var visible by remember { mutableStateOf(false) }
    SunsetTextField(
        password, updatePassword, R.string.password, isError, errorTextId,
        trailingIcon = {
            IconButton(onClick = { visible = !visible }) {
                // The icon reflects the current state: an open eye while the text is visible, the
                // crossed eye while it is masked. One tap flips the icon and the masking together.
                if (visible) Icon(Icons.Outlined.Visibility, "Hide password") else passwordVisibilityOffIconContent()
            }
        },
        keyboardType = KeyboardType.Password,
        visualTransformation = if (visible) VisualTransformation.None else PasswordVisualTransformation(),
        helpIcon = helpIcon
    )
}

@Composable
fun UsernameTextField(
    username: String,
    updateUsername: (String) -> Unit,
    isError: Boolean = false,
    @StringRes errorTextId: Int? = null,
    trailingIcon: @Composable () -> Unit = TextFieldsComposables.noTrailingIcon,
    enabled: Boolean = true,
) {
    // Uses the defaults of SunsetTextField: a plain text keyboard and no masking.
    SunsetTextField(username, updateUsername, R.string.username, isError, errorTextId, trailingIcon, enabled)
}

/**
 * The error text shows only while isError holds.
 */
@Composable
private fun SunsetTextField(
    value: String,
    onValueChange: (String) -> Unit,
    @StringRes labelId: Int,
    isError: Boolean,
    @StringRes errorTextId: Int?,
    trailingIcon: @Composable () -> Unit,
    enabled: Boolean = true,
    keyboardType: KeyboardType = KeyboardType.Text,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    helpIcon: (@Composable () -> Unit)? = null,
) {
    // When not in error, the supporting slot is null and no line is reserved under the field, so
    // the field grows when an error appears. With isError true but errorTextId null, the field
    // switches to its error colours but shows no text.
    TextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth(),
        enabled = enabled,
        label = { Text(stringResource(labelId)) },
        trailingIcon = trailingIcon,
        supportingText = if (isError && errorTextId != null) {
            { Row { helpIcon?.invoke(); Text(stringResource(errorTextId)) } }
        } else null,
        isError = isError,
        visualTransformation = visualTransformation,
        keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
        singleLine = true,
        shape = RoundedCornerShape(10.dp),
        colors = TextFieldDefaults.colors(
            focusedContainerColor = Color.White,
            unfocusedContainerColor = Color.White,
            errorContainerColor = Color.White,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            errorSupportingTextColor = Color(0xFF333333)
        )
    )
}

/**
 * Borderless multi-line field, e.g. a post description.
 */
@Composable
fun CustomTextField(
    fieldText: String,
    updateTextFieldValue: (String) -> Unit,
    @StringRes hint: Int,
    textStyle: TextStyle,
    textColor: Color,
) {
    // Unlike SunsetTextField, it sets neither singleLine nor a keyboard type, so text wraps and
    // Enter adds a line break. textColor tints only the placeholder; typed text takes its colour
    // from textStyle or the default colours.
    TextField(
        value = fieldText,
        onValueChange = updateTextFieldValue,
        modifier = Modifier.fillMaxWidth(),
        textStyle = textStyle,
        placeholder = { Text(stringResource(hint), style = textStyle, color = textColor) },
        colors = TextFieldDefaults.colors(
            focusedContainerColor = Color.Transparent,
            unfocusedContainerColor = Color.Transparent,
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent
        )
    )
}

@Composable
fun ChatTextField(value: String, onValueChange: (String) -> Unit, onSend: () -> Unit) {
    // onSend receives no text. The caller reads the value it holds and decides whether to clear
    // the field.
    OutlinedTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth(),
        placeholder = { Text(stringResource(R.string.comment_keyboard_placeholder)) },
        trailingIcon = {
            IconButton(onClick = onSend) {
                // Send arrow from the auto-mirrored set, so it flips in right-to-left layouts.
                Icon(Icons.AutoMirrored.Filled.Send, "Send comment", tint = Color(0xFFFFB600))
            }
        },
        shape = RoundedCornerShape(20.dp)
    )
}
