package com.ironsource.adqualitysdk.sdk.bridge;

public final class DecrementExpression extends Expression {
   private Identifier myIdentifier;

   public DecrementExpression(Identifier identifier, Reference reference) {
      super(reference);
      this.myIdentifier = identifier;
   }

   @Override
   public final Value evaluate(Environment environment, CallContext context) {
      Value value = this.myIdentifier.resolve(environment, context);
      Number number = value.asNumber();
      environment.set(this.myIdentifier.getName(), Integer.valueOf(number.intValue() - 1));
      return value;
   }
}
