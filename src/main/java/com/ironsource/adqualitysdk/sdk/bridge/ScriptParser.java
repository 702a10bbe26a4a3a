/*
 * Parses script source into node trees by recursive descent. tokenize first splits the whole
 * string into NAME, NUMBER, STRING and SYMBOL tokens carrying line numbers; statements are then
 * read until the tokens run out. Expressions descend from assignment through or, and, equality,
 * comparison, sum, product and unary to primary, each lower level binding tighter. The tokens list
 * and the pos cursor are the state every helper reads and advances, and parseExpression swaps in
 * its own list and restores the outer pair afterwards.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

// The parser of the script language: turns a function's code into the tree of node classes.
// A syntax error is reported through reportError and the code yields no tree.
public final class ScriptParser {
    /**
     * Two-character operators, matched before single characters so '==' is never split. A lone '-'
     * is not among the legal single characters, so the language has no subtraction operator.
     */
    private static final String[] SYMBOLS = {"==", "!=", "<=", ">=", "&&", "||", "++", "--"};

    private String tag;
    private String name;
    private List<Token> tokens;
    private int pos;
    /**
     * Counts reports over the parser's whole life. It is never reset, so after one error every
     * later parse on this instance returns null.
     */
    private int errors;
    /**
     * Reads the token runs used as catch names and map keys; it is always handed copies, never
     * views into tokens.
     */
    private Callback atomCallback = new AtomParser(this);

    public ScriptParser(String tag, String name) {
        this.tag = tag;
        this.name = name;
    }

    // Parses a token sub-list that must hold a name or a constant.
    interface Callback {
        Object call(List list);
    }

    private static final class SyntaxError extends RuntimeException {
        SyntaxError(String message) {
            super(message);
        }
    }

    /**
     * Counts and logs an error without throwing, so parsing can go on while the count alone later
     * turns parse's result into null.
     */
    public final void reportError(String message) {
        this.errors++;
        DebugLogger.logError(this.tag, "syntax error in " + this.name + ": " + message, null);
    }

    // The whole code as a block, or null after a reported syntax error.
    public final StatementNode parse(String code) {
        try {
            this.tokens = tokenize(code);
            this.pos = 0;
            List<StatementNode> statements = new ArrayList<>();
            while (this.pos < this.tokens.size()) {
                statements.add(statement());
            }
            // A parse can finish without any exception after an error was reported, so the counter
            // decides the result.
            return this.errors == 0 ? new SequenceNode(statements) : null;
        } catch (SyntaxError e) {
            reportError(e.getMessage());
            return null;
        }
    }

    // A token list holding one expression.
    public final Expression parseExpression(List<Token> list) {
        // Saves the outer list and cursor so a nested call leaves an outer parse able to continue.
        // The finally restores both even when a SyntaxError escapes, and this method neither
        // catches nor counts that error.
        List<Token> outer = this.tokens;
        int outerPos = this.pos;
        this.tokens = list;
        this.pos = 0;
        try {
            Expression expression = expression();
            if (this.pos < list.size()) {
                throw error(list.get(this.pos), "unexpected '" + list.get(this.pos) + "'");
            }
            return expression;
        } finally {
            this.tokens = outer;
            this.pos = outerPos;
        }
    }

    private static List<Token> tokenize(String code) {
        List<Token> list = new ArrayList<>();
        int line = 1;
        int i = 0;
        while (i < code.length()) {
            char c = code.charAt(i);
            if (c == '\n') {
                line++;
                i++;
            } else if (Character.isWhitespace(c)) {
                i++;
            } else if (code.startsWith("//", i)) {
                while (i < code.length() && code.charAt(i) != '\n') {
                    i++;
                }
            } else if (Character.isJavaIdentifierStart(c) && c != '$') {
                int start = i;
                while (i < code.length() && Character.isJavaIdentifierPart(code.charAt(i)) && code.charAt(i) != '$') {
                    i++;
                }
                list.add(new Token(Token.NAME, code.substring(start, i), line));
            } else if (Character.isDigit(c) || (c == '-' && i + 1 < code.length() && Character.isDigit(code.charAt(i + 1)) && !followsOperand(list))) {
                int start = i++;
                // Digits and dots are taken freely, so '1.2.3' becomes one token and fails later
                // in number(). A trailing 'L' stays in the text.
                while (i < code.length() && (Character.isDigit(code.charAt(i)) || code.charAt(i) == '.')) {
                    i++;
                }
                if (i < code.length() && code.charAt(i) == 'L') {
                    i++;
                }
                list.add(new Token(Token.NUMBER, code.substring(start, i), line));
            } else if (c == '"' || c == '\'') {
                StringBuilder text = new StringBuilder();
                i++;
                while (i < code.length() && code.charAt(i) != c) {
                    char ch = code.charAt(i++);
                    // A backslash makes the next character literal, except that 'n' and 't' become
                    // newline and tab; this is how a quote of the same kind gets into the text.
                    if (ch == '\\' && i < code.length()) {
                        ch = code.charAt(i++);
                        ch = ch == 'n' ? '\n' : ch == 't' ? '\t' : ch;
                    }
                    text.append(ch);
                }
                // Reaching the end without the closing quote is an error; otherwise the increment
                // steps past that quote.
                if (i++ >= code.length()) {
                    throw new SyntaxError("unclosed string at line " + line);
                }
                list.add(new Token(Token.STRING, text.toString(), line));
            } else {
                String symbol = String.valueOf(c);
                for (String s : SYMBOLS) {
                    if (code.startsWith(s, i)) {
                        symbol = s;
                    }
                }
                // Only the listed single characters may stand alone, so '&', '|', '[' or a lone
                // '-' fail here.
                if ("+*/%<>=!(){},;:$".indexOf(c) < 0 && symbol.length() == 1) {
                    throw new SyntaxError("unexpected '" + c + "' at line " + line);
                }
                i += symbol.length();
                list.add(new Token(Token.SYMBOL, symbol, line));
            }
        }
        return list;
    }

    /**
     * True when the last token can end an operand: a name other than 'return', a number, a string,
     * ')' or a postfix '++' or '--'. So 'return -1' yields a negative number while 'a -1' does
     * not.
     */
    private static boolean followsOperand(List<Token> list) {
        if (list.isEmpty()) {
            return false;
        }
        Token last = list.get(list.size() - 1);
        return !last.is("return") && (last.type != Token.SYMBOL || last.is(")") || last.is("++") || last.is("--"));
    }

    /**
     * A null token means the input ran out, so the message says 'at the end' instead of giving a
     * line.
     */
    private SyntaxError error(Token token, String message) {
        return new SyntaxError(token != null ? message + " at line " + token.line : message + " at the end");
    }

    private Token peek() {
        return this.pos < this.tokens.size() ? this.tokens.get(this.pos) : null;
    }

    private boolean at(String symbol) {
        Token token = peek();
        // String and number tokens never match a keyword or symbol, so a string literal such as
        // '(' cannot close a call.
        return token != null && token.type != Token.STRING && token.type != Token.NUMBER && token.is(symbol);
    }

    private boolean accept(String symbol) {
        if (at(symbol)) {
            this.pos++;
            return true;
        }
        return false;
    }

    private Token expect(String symbol) {
        Token token = peek();
        if (!accept(symbol)) {
            throw error(token, "expected '" + symbol + "'" + (token != null ? " but found '" + token + "'" : ""));
        }
        return token;
    }

    private Reference reference() {
        Token token = peek();
        return Reference.create(this.name, token != null ? token.line : -1);
    }

    private StatementNode statement() {
        // A '{' at the start of a statement is always a block, so a map literal cannot begin an
        // expression statement.
        if (at("{")) {
            return block();
        }
        if (accept("if")) {
            expect("(");
            Expression condition = expression();
            expect(")");
            // The nested statement consumes any 'else' first, so in 'if (a) if (b) x; else y;' the
            // else belongs to the inner if.
            StatementNode primary = statement();
            return new IfNode(condition, primary, accept("else") ? statement() : null);
        }
        if (accept("for")) {
            expect("(");
            // Each clause may be empty: a missing init or increment becomes null and a missing
            // condition becomes a constant true, so 'for(;;)' gets a true condition.
            Expression init = at(";") ? null : expression();
            expect(";");
            Expression condition = at(";") ? new BooleanValue(Boolean.TRUE, reference()) : expression();
            expect(";");
            Expression increment = at(")") ? null : expression();
            expect(")");
            return new LoopNode(init, condition, increment, statement());
        }
        if (accept("while")) {
            expect("(");
            Expression condition = expression();
            expect(")");
            return new LoopNode(null, condition, null, statement());
        }
        if (accept("try")) {
            SequenceNode tryBody = block();
            expect("catch");
            Identifier errorKey = null;
            // The parenthesised part is optional; without it, errorKey stays null. Its tokens up
            // to ')' go to atomCallback, and any result that is not an Identifier, null included,
            // fails with 'catch needs a name'.
            if (accept("(")) {
                int start = this.pos;
                while (peek() != null && !at(")")) {
                    this.pos++;
                }
                Object key = this.atomCallback.call(new ArrayList<>(this.tokens.subList(start, this.pos)));
                expect(")");
                if (!(key instanceof Identifier)) {
                    throw error(peek(), "catch needs a name");
                }
                errorKey = (Identifier) key;
            }
            return new TryCatchNode(tryBody, block(), errorKey);
        }
        if (accept("return")) {
            Expression value = at(";") ? null : expression();
            expect(";");
            return new ReturnNode(value);
        }
        if (accept("break")) {
            expect(";");
            return new BreakNode();
        }
        Expression expression = expression();
        expect(";");
        return new ExpressionStatement(expression);
    }

    private SequenceNode block() {
        expect("{");
        List<StatementNode> statements = new ArrayList<>();
        while (!accept("}")) {
            if (peek() == null) {
                throw error(null, "expected '}'");
            }
            statements.add(statement());
        }
        return new SequenceNode(statements);
    }

    private Expression expression() {
        Token token = peek();
        // Assignment is spotted by lookahead: a name directly followed by a single '=' token, so
        // 'a == 1' is not mistaken for one. The right side calls expression again, so 'a = b = 1'
        // nests as a = (b = 1).
        if (token != null && token.type == Token.NAME && this.pos + 1 < this.tokens.size() && this.tokens.get(this.pos + 1).is("=")) {
            Reference reference = reference();
            Identifier target = new Identifier(token.text, reference);
            this.pos += 2;
            return new AssignmentNode(target, expression(), reference);
        }
        return or();
    }

    private Expression or() {
        Expression left = and();
        // Each level loops left to right, so 'a || b || c' becomes Or(Or(a, b), c). Because and()
        // sits below this level, 'a || b && c' groups as a || (b && c).
        while (at("||")) {
            Reference reference = reference();
            this.pos++;
            left = new OrNode(left, and(), reference);
        }
        return left;
    }

    private Expression and() {
        Expression left = equality();
        while (at("&&")) {
            Reference reference = reference();
            this.pos++;
            left = new AndNode(left, equality(), reference);
        }
        return left;
    }

    private Expression equality() {
        Expression left = comparison();
        while (at("==") || at("!=")) {
            Reference reference = reference();
            boolean equals = this.tokens.get(this.pos++).is("==");
            Expression right = comparison();
            left = equals ? new EqualsOperator(left, right, reference) : new NotEqualsOperator(left, right, reference);
        }
        return left;
    }

    private Expression comparison() {
        Expression left = sum();
        // Chained comparisons nest, so 'a < b < c' compares the node for a < b with c.
        while (at("<") || at("<=") || at(">") || at(">=")) {
            Reference reference = reference();
            String op = this.tokens.get(this.pos++).text;
            Expression right = sum();
            if (op.equals("<")) {
                left = new LessThanOperator(left, right, reference);
            } else if (op.equals("<=")) {
                left = new LessOrEqualOperator(left, right, reference);
            } else if (op.equals(">")) {
                left = new GreaterThanOperator(left, right, reference);
            } else {
                left = new GreaterOrEqualOperator(left, right, reference);
            }
        }
        return left;
    }

    private Expression sum() {
        Expression left = product();
        // Because product sits below sum, '1 + 2 * 3' builds Add(1, Multiply(2, 3)).
        while (at("+")) {
            Reference reference = reference();
            this.pos++;
            left = new AddNode(left, product(), reference);
        }
        return left;
    }

    private Expression product() {
        Expression left = unary();
        while (at("*") || at("/") || at("%")) {
            Reference reference = reference();
            String op = this.tokens.get(this.pos++).text;
            Expression right = unary();
            if (op.equals("*")) {
                left = new MultiplyNode(left, right, reference);
            } else if (op.equals("/")) {
                left = new DivideOperator(left, right, reference);
            } else {
                left = new ModuloNode(left, right, reference);
            }
        }
        return left;
    }

    private Expression unary() {
        // A prefix '!' recurses, so '!!a' is Not(Not(a)). It applies after postfix operators, so
        // '!a++' is Not(Increment(a)).
        if (at("!")) {
            Reference reference = reference();
            this.pos++;
            return new NotNode(unary(), reference);
        }
        Expression operand = primary();
        if (at("++") || at("--")) {
            Reference reference = reference();
            // A postfix '++' or '--' needs a plain name, so '5++' is an error. A prefix '++a'
            // fails in primary as an unexpected '++'.
            if (!(operand instanceof Identifier)) {
                throw error(peek(), "'" + peek() + "' needs a name");
            }
            return this.tokens.get(this.pos++).is("++") ? new IncrementNode((Identifier) operand, reference) : new DecrementExpression((Identifier) operand, reference);
        }
        return operand;
    }

    private Expression primary() {
        Token token = peek();
        if (token == null) {
            throw error(null, "expected an expression");
        }
        Reference reference = reference();
        this.pos++;
        if (token.type == Token.NUMBER) {
            return number(token, reference);
        }
        if (token.type == Token.STRING) {
            return new ValueNode<String>(token.text, reference);
        }
        if (token.type == Token.NAME) {
            if (token.is("true") || token.is("false")) {
                return new BooleanValue(Boolean.valueOf(token.text), reference);
            }
            if (token.is("null")) {
                return NullLiteral.getInstance();
            }
            if (!accept("(")) {
                return new Identifier(token.text, reference);
            }
            List<Expression> arguments = new ArrayList<>();
            // Commas may go only between arguments: 'f(a, b)' parses, while 'f(,a)' and 'f(a,)'
            // both fail where an expression is expected.
            while (!accept(")")) {
                if (!arguments.isEmpty()) {
                    expect(",");
                }
                arguments.add(expression());
            }
            return new CallExpression(token.text, arguments, reference);
        }
        if (token.is("$")) {
            Token property = peek();
            // '$' must be followed straight by a name token, so '$1' or a trailing '$' fails.
            if (property == null || property.type != Token.NAME) {
                throw error(property, "expected a name after '$'");
            }
            this.pos++;
            return new PropertyAccess(property.text, reference);
        }
        if (token.is("(")) {
            Expression inner = expression();
            expect(")");
            return inner;
        }
        if (token.is("{")) {
            return map(reference);
        }
        throw error(token, "unexpected '" + token + "'");
    }

    private static Expression number(Token token, Reference reference) {
        String text = token.text;
        try {
            if (text.endsWith("L")) {
                return new LongValue(Long.valueOf(text.substring(0, text.length() - 1)), reference);
            }
            if (text.contains(".")) {
                return new DoubleValueNode(Double.valueOf(text), reference);
            }
            long value = Long.parseLong(text);
            // Integers that fit in an int become IntegerValue and larger ones LongValue: 42 stays
            // int, while 3000000000 becomes long. A trailing 'L' forces long and a dot forces
            // double. '1.5L' is a bad number because Long.valueOf rejects '1.5'.
            return value == (int) value ? new IntegerValue((int) value, reference) : new LongValue(value, reference);
        } catch (NumberFormatException e) {
            throw new SyntaxError("bad number '" + text + "' at line " + token.line);
        }
    }

    // {key: value, ...}; a key is a name or a constant.
    private Expression map(Reference reference) {
        Map<String, Expression> entries = new LinkedHashMap<>();
        // Each key is the run of tokens before the next ':', handed to atomCallback. A name key
        // contributes the identifier's name and any other key its toString.
        while (!accept("}")) {
            if (!entries.isEmpty()) {
                expect(",");
            }
            int start = this.pos;
            // The scan stops neither at '}' nor at ',', so '{a}' runs to a later ':' or to the end
            // and then fails in expect.
            while (peek() != null && !at(":")) {
                this.pos++;
            }
            Object key = this.atomCallback.call(new ArrayList<>(this.tokens.subList(start, this.pos)));
            expect(":");
            if (key == null) {
                throw error(peek(), "bad map key");
            }
            // Keys are stored as strings in a LinkedHashMap, so entries keep their source order. A
            // repeated key keeps the position where it first appeared but takes the later value.
            entries.put(key instanceof Identifier ? ((Identifier) key).getName() : key.toString(), expression());
        }
        return new MapNode(entries, reference);
    }
}
