package ru.bravania.lib.slid.validation

object ValidationUtils {

    /**
     * Проверка валидности пароля
     *
     * Пароль считается валидным, если соблюдаются следующие условия:
     * - Пароль не пустой
     * - Длина пароля - от [PASSWORD_LEN_MIN] до [PASSWORD_LEN_MAX] (включительно)
     * - Используется 3 из 4 следующих типов символов:
     *   - Цифры
     *   - Строчные буквы (латиница a-z и кириллица а-я)
     *   - Заглавные буквы (латиница A-Z и кириллица А-Я)
     *   - Специальные символы !@#$%^&*()_+=-[];.~><?':/\
     *
     * Пустой пароль приводит к [EmptyPasswordException].
     * Остальные ошибки валидации могут быть двух типов:
     * - Невалидная длина пароля ([InvalidPasswordLengthException])
     * - Слабость пароля ([WeakPasswordException])
     * В случае присутствия более одной ошибки - будет выброшено [CombinedPasswordValidationException],
     * содержащее все такие ошибки.
     * В случае, если присутствует только одна ошибка - будет выброшена она.
     * Если пароль валиден, исключение не выбрасывается
     */
    @Throws(
        EmptyPasswordException::class,
        InvalidPasswordLengthException::class,
        WeakPasswordException::class,
        CombinedPasswordValidationException::class
    )
    fun validatePassword(password: String) {
        // A blank password, including whitespace only, fails at once, and no other causes are
        // collected.
        if (password.isBlank()) {
            throw EmptyPasswordException()
        }
        val causes = mutableListOf<PasswordValidationException>()
        // The range is inclusive 8..20, so length 20 passes and 21 fails.
        if (password.length !in PASSWORD_LEN_MIN until PASSWORD_LEN_MAX + 1) {
            causes.add(InvalidPasswordLengthException(PASSWORD_LEN_MIN, PASSWORD_LEN_MAX))
        }

        val digitPattern = ANY_DIGIT.toRegex()
        val letterLowercasePattern = ANY_LETTERS_LOWERCASE.toRegex()
        val letterUppercasePattern = ANY_LETTERS_UPPERCASE.toRegex()
        val specialCharactersPattern = ANY_SPECIAL_CHARACTERS.toRegex()

        val requirements = BooleanArray(REQUIREMENTS_COUNT) { false }

        // The Cyrillic ranges а-я and А-Я exclude ё and Ё, so those letters count toward no class.
        // Only the number of true entries matters, not their order.
        requirements[0] = password.contains(letterLowercasePattern)
        requirements[1] = password.contains(letterUppercasePattern)
        requirements[2] = password.contains(digitPattern)
        requirements[3] = password.contains(specialCharactersPattern)

        // For example, "abcdEFGH" meets two classes (lowercase and uppercase), so it is weak.
        if (requirements.filter { it }.size < REQUIREMENTS_COMPLY_COUNT) {
            causes.add(WeakPasswordException())
        }

        // Length and weakness are checked first so that both failures can be reported together.
        when(causes.size) {
            NO_ITEMS_SIZE -> return
            SINGLE_ITEM_SIZE -> throw causes.first()
            else -> throw CombinedPasswordValidationException(causes)
        }
    }
}
