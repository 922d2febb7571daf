#!/bin/bash
# Makes the stand-in server's certificate and the JVM trust store in DIR.
# Usage: cert.sh DIR
set -e
DIR=$1
mkdir -p "$DIR"
if [ ! -f "$DIR/trust.p12" ]; then
  openssl req -x509 -newkey rsa:2048 -nodes -days 3650 -subj /CN=events.example \
    -addext subjectAltName=DNS:events.example,DNS:www.event-portal.example \
    -keyout "$DIR/key.pem" -out "$DIR/cert.pem"
  keytool -importcert -noprompt -alias stub -file "$DIR/cert.pem" \
    -keystore "$DIR/trust.p12" -storetype PKCS12 -storepass changeit
fi
